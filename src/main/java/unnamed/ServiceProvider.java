/*
 * Factory whose get returns a new ExecutorClient wrapping ExecutorHolder.DEFAULT each time, and
 * throws if that default is null.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements Factory {
    @Override
    public final Object get() {
        BackgroundExecutor executor = ExecutorHolder.DEFAULT;
        Intrinsics.checkNotNull(executor);
        return new ExecutorClient(executor);
    }

    public ServiceProvider(Provider<Executor> executorProvider) {
    }
}
