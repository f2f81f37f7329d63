// Stand-in for the SQL query layer's aliased expression: the wrapped expression under another name.
package unnamed;

import io.requery.query.Expression;
import io.requery.query.ExpressionType;

public class ExpressionAlias<V> extends AbstractExpression<V> {
    public final Expression<V> expression;
    public final String alias;

    public ExpressionAlias(Expression<V> expression, String alias) {
        this.expression = expression;
        this.alias = alias;
    }

    @Override
    public String getName() {
        return expression.getName();
    }

    @Override
    public Class<V> getClassType() {
        return expression.getClassType();
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public Expression<V> getInnerExpression() {
        return expression;
    }

    @Override
    public ExpressionType getExpressionType() {
        return ExpressionType.ALIAS;
    }

    @Override
    public Object setAlias(String alias) {
        return new ExpressionAlias<>(expression, alias);
    }

    @Override
    public AbstractExpression setAliasTyped(String alias) {
        return new ExpressionAlias<>(expression, alias);
    }

    @Override
    public Object equalToObject(Object value) {
        return equalTo(value);
    }

    @Override
    public Object equalToExpression(Expression value) {
        return equalTo(value);
    }
}
