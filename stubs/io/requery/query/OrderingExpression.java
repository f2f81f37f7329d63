// Stand-in for requery's OrderingExpression, whose real form names its members otherwise
// (getInnerExpression, getClassType) than the query layer's fragments do: an expression with a sort order.
package io.requery.query;

import unnamed.QueryExpression;

public interface OrderingExpression<V> extends QueryExpression<V> {
    Order getOrder();

    NullOrder getNullOrder();

    enum NullOrder {
    }
}
