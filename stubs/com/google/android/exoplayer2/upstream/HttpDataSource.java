// Stand-in for the media player's HTTP data source, with the base of its factories that the
// fragments extend.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource {
    /** Base of the factories of HTTP data sources. */
    abstract class BaseFactory {
    }
}
