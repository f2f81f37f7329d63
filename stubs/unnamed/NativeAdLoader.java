// Stand-in for the Google Mobile Ads SDK's native ad loader: loadAd asks for one ad, loadAds for
// several; neither fills, each reports a failed load through its delegate (AdLoaderDelegate).
package unnamed;

public class NativeAdLoader {
    private final AdLoaderDelegate delegate;

    public NativeAdLoader(AdLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    public void loadAd(NativeAdRequest request) {
        delegate.fail();
    }

    public void loadAds(NativeAdRequest request, int count) {
        delegate.fail();
    }
}
