// Stand-in for the SQL query layer's query: its tables, values, ordering and limit.
package unnamed;

import io.requery.meta.Type;
import io.requery.query.Expression;
import io.requery.query.element.InsertType;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds a query's parts; orderBy makes an insertion-ordered set on first use.
 */
public class QueryModel {
    public Set<Type<?>> entityTypes;
    public Set<Expression<?>> orderByExpressions;
    public Integer limit;
    public InsertType insertType;
    public final Map<ColumnExpression<?>, Object> columnValues = new LinkedHashMap<>();

    public Map<ColumnExpression<?>, Object> values() {
        return columnValues;
    }

    public QueryModel orderBy(ColumnExpression<?> expression) {
        if (orderByExpressions == null) {
            orderByExpressions = new LinkedHashSet<>();
        }
        orderByExpressions.add(expression);
        return this;
    }
}
