// Stand-in for the Google Mobile Ads SDK's native ad loader builder: keeps the
// listeners; zze() builds a loader (NativeAdLoader) that never fills and reports a failed load.
package unnamed;

public class NativeAdLoaderBuilder {
    private NativeAdLoadedListenerWrapper loadedListener;
    private AdListenerWrapper adListener;

    public void e2(NativeAdLoadedListenerWrapper listener) {
        loadedListener = listener;
    }

    public void E4(AdListenerWrapper listener) {
        adListener = listener;
    }

    public NativeAdLoader zze() {
        AdLoaderDelegate delegate = new AdLoaderDelegate();
        delegate.listener = adListener;
        return new NativeAdLoader(delegate);
    }
}
