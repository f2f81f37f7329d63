// Stand-in for the SQL query layer's LIMIT and OFFSET on an expression.
package unnamed;

import io.requery.query.Expression;

public class LimitExpression<V> {
    public final Expression<V> expression;
    public final int limit;
    public final int offset;

    public LimitExpression(Expression<V> expression, int limit, int offset) {
        this.expression = expression;
        this.limit = limit;
        this.offset = offset;
    }
}
