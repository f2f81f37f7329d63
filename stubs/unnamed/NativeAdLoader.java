// Stand-in for the Google Mobile Ads SDK's native ad loader: f3 asks for one ad,
// L0 for several; neither fills, each reports a failed load through its delegate (AdLoaderDelegate).
package unnamed;

public class NativeAdLoader {
    private final AdLoaderDelegate delegate;

    public NativeAdLoader(AdLoaderDelegate delegate) {
        this.delegate = delegate;
    }

    public void f3(NativeAdRequest request) {
        delegate.fail();
    }

    public void L0(NativeAdRequest request, int count) {
        delegate.fail();
    }
}
