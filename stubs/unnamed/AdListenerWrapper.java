// Stand-in for the Google Mobile Ads SDK's wrapper of an app's ad listener.
package unnamed;

public class AdListenerWrapper {
    private final FragmentAdListener listener;

    public AdListenerWrapper(FragmentAdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }
}
