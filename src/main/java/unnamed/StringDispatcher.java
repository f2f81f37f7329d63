/*
 * Sends strings to a handler through an executor, one task per string.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class StringDispatcher {
    public final Executor executor;
    public final StringHandler handler;

    public StringDispatcher(Executor executor, StringHandler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    public final void dispatch(String value) {
        // Runs later on the executor's thread, so whatever value is passed here is captured in the
        // DispatchTask.
        this.executor.execute(new DispatchTask(this, value));
    }

    public final void dispatchAll(List<String> values) {
        // Each value becomes its own task, and whether they run in list order depends on the
        // executor.
        for (String value : values) {
            dispatch(value);
        }
    }
}
