// Stand-in for the SQL query layer's database dialect: what the database supports and how its
// statements are written.
package unnamed;

import io.requery.query.Expression;
import io.requery.query.element.LimitedElement;

import java.util.Map;

public abstract class BaseDialect {
    public abstract boolean supportsUpsert();

    public abstract IdentityDefinition getIdentityGenerator();

    public abstract StatementWriter<LimitedElement> getLimitWriter();

    public abstract StatementWriter<Expression> getOrderByWriter();

    public abstract StatementWriter<Map<ColumnExpression<?>, Object>> getMapInsertWriter();

    public abstract void registerTypes(TypeMapper types);
}
