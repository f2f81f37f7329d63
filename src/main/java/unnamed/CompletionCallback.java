/*
 * Callback with a single method that takes no arguments and signals that some work has finished.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
