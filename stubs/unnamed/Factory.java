// Stand-in for the dependency-injection factory: a provider that builds its value.
package unnamed;

public interface Factory<T> extends Provider<T> {
}
