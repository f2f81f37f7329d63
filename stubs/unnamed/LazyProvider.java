// Stand-in for the dependency-injection provider that builds its value once, on the first call.
package unnamed;

public class LazyProvider<T> implements Provider<T> {
    public final Provider<T> delegate;
    public T value;
    public boolean built;

    public LazyProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized T get() {
        if (!built) {
            value = delegate.get();
            built = true;
        }
        return value;
    }
}
