package unnamed;

public final class WindowFocusRunnable implements Runnable {
    public final boolean hasFocus;
    public final WebViewController controller;

    public WindowFocusRunnable(WebViewController controller, boolean hasFocus) {
        this.controller = controller;
        this.hasFocus = hasFocus;
    }

    @Override
    public final void run() {
        WebViewController controller = this.controller;
        boolean z = this.hasFocus;
        if (controller != null) {
            controller.fireEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(z));
            return;
        }
        throw null;
    }
}
