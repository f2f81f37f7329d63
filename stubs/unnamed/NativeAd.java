// Stand-in for the Google Mobile Ads SDK's NativeAd; the stand-in SDK never
// fills, so none is made. OnNativeAdLoadedListener is its loaded listener.
package unnamed;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
