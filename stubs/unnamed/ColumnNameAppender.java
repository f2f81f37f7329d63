// Stand-in for the SQL query layer's appender of the column name of a column-value entry.
package unnamed;

import java.util.Map;

public class ColumnNameAppender implements SqlBuilder.Appender<Map.Entry<ColumnExpression<?>, Object>> {
    public final InsertQueryWriter writer;

    public ColumnNameAppender(InsertQueryWriter writer) {
        this.writer = writer;
    }

    @Override
    public void append(SqlBuilder builder, Map.Entry<ColumnExpression<?>, Object> entry) {
        builder.append(entry.getKey().getName(), false);
    }
}
