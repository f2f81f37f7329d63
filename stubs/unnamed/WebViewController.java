// Stand-in for the ads SDK's controller of an ad web view (a plain stand-in).
package unnamed;

public abstract class WebViewController implements WebViewCallback {
    public Tracker tracker;

    /** Fires the event with one parameter in the web view. */
    public abstract void fireEvent(String event, String name, String value);

    public interface Tracker {
        void refresh();
    }
}
