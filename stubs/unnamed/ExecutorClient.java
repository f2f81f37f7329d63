// Stand-in for the ads SDK's client that runs on an executor (a plain stand-in).
package unnamed;

public class ExecutorClient {
    public final BackgroundExecutor executor;

    public ExecutorClient(BackgroundExecutor executor) {
        this.executor = executor;
    }
}
