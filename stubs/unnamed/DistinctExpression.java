// Stand-in for the SQL query layer's DISTINCT wrapper of an expression.
package unnamed;

public class DistinctExpression<V> {
    public final QueryExpression<V> expression;

    public DistinctExpression(QueryExpression<V> expression) {
        this.expression = expression;
    }
}
