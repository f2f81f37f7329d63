// Stand-in for the Play services supplier of a value.
package unnamed;

public interface Supplier<T> extends Provider<T> {
}
