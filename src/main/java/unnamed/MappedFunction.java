package unnamed;

import io.requery.meta.Attribute;

/**
 * Combines Attribute<T, V> and go7<V> into a single type.
 */
public interface MappedFunction<T, V> extends Attribute<T, V>, go7<V> {}
