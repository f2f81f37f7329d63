// Stand-in for the ads SDK's registration of a value together with the executor it is used on.
package unnamed;

import java.util.concurrent.Executor;

public class Registration<T> {
    public final T value;
    public final Executor executor;

    public Registration(T value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
