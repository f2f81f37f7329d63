// Stand-in for the Google Mobile Ads SDK's ad loader delegate (obfuscated o52): with no network
// there is no ad, so every request it gets is reported to the ad listener as failed.
package unnamed;

public class o52 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public e12 listener;

    void fail() {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
