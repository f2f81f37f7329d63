// Stand-in for the SQL query layer's expression that builds conditions, orderings and aliases.
package unnamed;

import io.requery.query.Expression;
import io.requery.query.OrderingExpression;

import java.util.Collection;

public interface ComparableExpression<V> extends Expression<V> {
    Object alias(String alias);

    OrderingExpression<V> asc();

    OrderingExpression<V> desc();

    DistinctExpression<V> distinct();

    Object equalTo(Object value);

    Object equalTo(Expression value);

    Object equalToObject(Object value);

    Object equalToExpression(Expression value);

    String getAlias();

    Object setAlias(String alias);

    AbstractExpression setAliasTyped(String alias);

    Object in(Collection values);

    Object isNotNull();

    Object isNull();

    Object lessThan(Object value);

    LimitExpression<V> limit(int limit, int offset);

    Object notEqual(Object value);
}
