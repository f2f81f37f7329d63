// Stand-in for the Google Mobile Ads SDK's task that makes a native ad loader builder:
// create(...) returns a builder (NativeAdLoaderBuilder).
package unnamed;

import android.content.Context;

public class NativeAdLoaderBuilderTask {
    public NativeAdLoaderBuilderTask(Object client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean isLocal) {
        return new NativeAdLoaderBuilder();
    }
}
