/*
 * Refreshes the controller's tracker, then posts a ControllerTask to the main handler. It does
 * nothing when the host has no callback.
 */
package unnamed;

public final class ViewUpdateRunnable implements Runnable {
    public final WebViewHost host;

    public ViewUpdateRunnable(WebViewHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        WebViewCallback callback = this.host.callback;
        if (callback != null) {
            WebViewController controller = (WebViewController) callback;
            controller.tracker.refresh();
            MainThread.HANDLER.post(new ControllerTask(controller));
        }
    }
}
