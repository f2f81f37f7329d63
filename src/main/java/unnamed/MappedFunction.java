package unnamed;

import io.requery.meta.Attribute;
import io.requery.meta.QueryExpression;

/**
 * Combines Attribute<T, V> and QueryExpression<V> into a single type.
 */
public interface MappedFunction<T, V> extends Attribute<T, V>, QueryExpression<V> {}
