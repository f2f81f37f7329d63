// Stand-in for the ads SDK's executors.
package unnamed;

import android.os.AsyncTask;

public final class ExecutorHolder {
    public static final BackgroundExecutor DEFAULT = AsyncTask.THREAD_POOL_EXECUTOR::execute;
}
