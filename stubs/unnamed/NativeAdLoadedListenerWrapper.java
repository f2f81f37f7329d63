// Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad-loaded listener; the
// stand-in loader never fills, so it is never called.
package unnamed;

public class NativeAdLoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
