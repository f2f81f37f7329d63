// Stand-in for the Google Mobile Ads SDK's ad loader delegate: with no network
// there is no ad, so every request it gets is reported to the ad listener as failed.
package unnamed;

public class AdLoaderDelegate {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdListenerWrapper listener;

    void fail() {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
