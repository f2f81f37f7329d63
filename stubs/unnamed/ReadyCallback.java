// Stand-in for the ads SDK's callback told when an ad is ready (a plain stand-in).
package unnamed;

public interface ReadyCallback {
    void notifyReady();
}
