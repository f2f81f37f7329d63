// Stand-in for the SQL query layer's expression type: a named, typed part of a query.
package unnamed;

import io.requery.query.ExpressionType;

public interface QueryExpression<V> {
    String getName();

    Class<V> getClassType();

    ExpressionType getExpressionType();

    /** The expression this one wraps, or null. */
    QueryExpression<V> getInnerExpression();
}
