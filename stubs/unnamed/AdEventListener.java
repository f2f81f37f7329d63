// Stand-in for the ads SDK's listener of an ad's events (a plain stand-in).
package unnamed;

public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAdClicked();
}
