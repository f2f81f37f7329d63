// Stand-in for the SQL query layer's column of a table.
package unnamed;

import io.requery.query.Expression;

public interface ColumnExpression<V> extends Expression<V> {
}
