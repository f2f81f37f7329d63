// Stand-in for the Google Mobile Ads SDK's native ad loader builder: keeps the
// listeners; build() builds a loader (NativeAdLoader) that never fills and reports a failed load.
package unnamed;

public class NativeAdLoaderBuilder {
    private NativeAdLoadedListenerWrapper loadedListener;
    private AdListenerWrapper adListener;

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) {
        loadedListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) {
        adListener = listener;
    }

    public NativeAdLoader build() {
        AdLoaderDelegate delegate = new AdLoaderDelegate();
        delegate.listener = adListener;
        return new NativeAdLoader(delegate);
    }
}
