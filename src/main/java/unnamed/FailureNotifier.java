package unnamed;

/**
 * Delivers the stored exception to listener.failureListener's onFailure() on whichever thread runs
 * this.
 */
public final class FailureNotifier implements Runnable {
    public final ListenerHolder listener;
    public final Exception error;

    public FailureNotifier(ListenerHolder listener, Exception error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        FailureListener target = this.listener.failureListener;
        int ignored = SdkConstants.value;
        target.onFailure(this.error);
    }
}
