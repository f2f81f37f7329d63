// Stand-in for the SQL query layer's task whose work runs on an executor.
package unnamed;

import java.util.concurrent.Executor;

public abstract class BackgroundTask {
    public final Executor executor;

    public BackgroundTask(Executor executor) {
        this.executor = executor;
    }

    public abstract Object doInBackground();
}
