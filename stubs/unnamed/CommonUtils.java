// Stand-in for the libraries' small shared helpers: equality and an already completed future.
package unnamed;

import java.util.Objects;

public final class CommonUtils {
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static <V> FutureResult<V> immediateFuture(V value) {
        FutureResult<V> future = new FutureResult<>();
        future.complete(value);
        return future;
    }
}
