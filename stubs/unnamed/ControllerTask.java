// Stand-in for the ads SDK's main-thread update of an ad web view (a plain stand-in: it updates
// nothing).
package unnamed;

public class ControllerTask implements Runnable {
    public final WebViewController controller;

    public ControllerTask(WebViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
    }
}
