/*
 * A Runnable that, when run, calls updateState(3) on the controller it was given.
 */
package unnamed;

public final class DeferredEnableTask implements Runnable {
    public final StateController target;

    public DeferredEnableTask(StateController controller) {
        this.target = controller;
    }

    @Override
    public final void run() {
        this.target.updateState(3);
    }
}
