// Stand-in for the SQL query layer's LIMIT and OFFSET on an expression.
package unnamed;

public class LimitExpression<V> {
    public final QueryExpression<V> expression;
    public final int limit;
    public final int offset;

    public LimitExpression(QueryExpression<V> expression, int limit, int offset) {
        this.expression = expression;
        this.limit = limit;
        this.offset = offset;
    }
}
