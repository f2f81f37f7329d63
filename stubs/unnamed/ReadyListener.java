// Stand-in for the ads SDK's listener told when an ad is ready (a plain stand-in).
package unnamed;

public interface ReadyListener {
    void onReady();
}
