// Stand-in for the SQL query layer's DISTINCT wrapper of an expression.
package unnamed;

import io.requery.query.Expression;

public class DistinctExpression<V> {
    public final Expression<V> expression;

    public DistinctExpression(Expression<V> expression) {
        this.expression = expression;
    }
}
