package unnamed;

import java.util.concurrent.Executor;

public final class ServiceProvider implements Factory {
    @Override
    public final Object get() {
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        ResultKt.checkNotNull(executor);
        return new ExecutorClient(executor);
    }

    public ServiceProvider(Provider<Executor> executorProvider) {
    }
}
