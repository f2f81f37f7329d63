// Stand-in for the Google Mobile Ads SDK's task that makes a native ad loader builder (obfuscated
// i22): d(...) returns a builder (g32).
package unnamed;

import android.content.Context;

public class i22 {
    public i22(Object client, Context context, String adUnitId, mh2 adapterCreator) {
    }

    public Object d(Context context, boolean isLocal) {
        return new g32();
    }
}
