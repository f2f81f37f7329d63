// Stand-in for the Google Mobile Ads SDK's wrapper of an app's ad listener (obfuscated e12).
package unnamed;

public class e12 {
    private final FragmentAdListener listener;

    public e12(FragmentAdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }
}
