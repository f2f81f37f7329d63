// Stand-in for the SQL query layer's appender of the column name of a column-value entry.
package unnamed;

import io.requery.sql.QueryBuilder;

import java.util.Map;

public class ColumnNameAppender implements QueryBuilder.Appender<Map.Entry<ColumnExpression<?>, Object>> {
    public final InsertQueryWriter writer;

    public ColumnNameAppender(InsertQueryWriter writer) {
        this.writer = writer;
    }

    @Override
    public void append(QueryBuilder builder, Map.Entry<ColumnExpression<?>, Object> entry) {
        builder.append(entry.getKey().getName(), false);
    }
}
