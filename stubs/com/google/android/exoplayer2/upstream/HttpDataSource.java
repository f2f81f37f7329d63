// Stand-in for the media player's HTTP data source; no served version holds its factory under the
// name `a` that the fragments extend.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource {
    /** Base of the factories of HTTP data sources. */
    abstract class a {
    }
}
