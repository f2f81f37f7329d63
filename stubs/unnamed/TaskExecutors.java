// Stand-in for the ads SDK's executors of tasks.
package unnamed;

import android.os.AsyncTask;

public final class TaskExecutors {
    public static final TaskExecutor DEFAULT = AsyncTask.THREAD_POOL_EXECUTOR::execute;
}
