/*
 * Fires a windowFocusChanged event on the controller, passing the focus value as the string "true"
 * or "false" under the hasWindowFocus key.
 */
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
        if (this.controller != null) {
            this.controller.fireEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(this.hasFocus));
            return;
        }
        throw null;
    }
}
