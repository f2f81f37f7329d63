// Stand-in for the SQL query layer's column of a table.
package unnamed;

public interface ColumnExpression<V> extends QueryExpression<V> {
}
