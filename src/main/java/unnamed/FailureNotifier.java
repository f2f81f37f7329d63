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
        ListenerHolder listener = this.listener;
        Exception error = this.error;
        FailureListener target = listener.failureListener;
        int ignored = SdkConstants.value;
        target.onFailure(error);
    }
}
