// Stand-in for the dependency-injection provider: hands out a value of type T.
package unnamed;

public interface Provider<T> {
    T get();
}
