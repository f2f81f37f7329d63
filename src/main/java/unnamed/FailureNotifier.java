package unnamed;

/**
 * Delivers the stored exception to listener.b's e() on whichever thread runs this.
 */
public final class FailureNotifier implements Runnable {
    public final jo5 listener;
    public final Exception error;

    public FailureNotifier(jo5 listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        jo5 listener = this.listener;
        Exception error = this.error;
        ko5 target = listener.b;
        int ignored = ow4.a;
        target.e(error);
    }
}
