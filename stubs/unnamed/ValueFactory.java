// Stand-in for the ads SDK's factory of a value.
package unnamed;

public interface ValueFactory<T> extends Provider<T> {
}
