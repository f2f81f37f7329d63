// Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad-loaded listener (obfuscated
// qk2); the stand-in loader never fills, so it is never called.
package unnamed;

public class qk2 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public qk2(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
