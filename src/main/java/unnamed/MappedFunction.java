package unnamed;

/**
 * Combines xn7<T, V> and go7<V> into a single type.
 */
public interface MappedFunction<T, V> extends xn7<T, V>, go7<V> {}
