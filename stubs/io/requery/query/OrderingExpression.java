// Stand-in for requery's OrderingExpression, whose real form also asks for nullsFirst and nullsLast,
// which the query layer's fragments do not have: an expression with a sort order.
package io.requery.query;

public interface OrderingExpression<V> extends Expression<V> {
    Order getOrder();

    NullOrder getNullOrder();

    /**
     * Empty here; requery's NullOrder has FIRST and LAST.
     */
    enum NullOrder {
    }
}
