// Stand-in for the ads SDK's provider of a value.
package unnamed;

public interface ValueProvider<T> extends Provider<T> {
}
