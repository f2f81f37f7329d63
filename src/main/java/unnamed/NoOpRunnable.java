/*
 * Runs nothing, and the constructor does not keep the owner passed to it.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {

    public NoOpRunnable(TaskOwner owner) {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
