// Stand-in for the Google Mobile Ads SDK's NativeAd under its obfuscated name (n11); NativeAd is
// the same class under its own name. c is its loaded listener.
package unnamed;

public abstract class n11 {
    public interface c {
        void onNativeAdLoaded(NativeAd ad);
    }
}
