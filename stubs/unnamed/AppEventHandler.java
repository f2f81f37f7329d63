// Stand-in for the ads SDK's handler of app events (a plain stand-in).
package unnamed;

public interface AppEventHandler {
    void onAppEvent(String name, String data);
}
