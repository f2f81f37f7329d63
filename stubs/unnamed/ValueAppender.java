// Stand-in for the SQL query layer's appender of a column's value: a parameter marker, with the
// value kept among the output's parameters.
package unnamed;

import io.requery.sql.QueryBuilder;

import java.util.Map;

public class ValueAppender implements QueryBuilder.Appender<Map.Entry<ColumnExpression<?>, Object>> {
    public final InsertQueryWriter writer;
    public final QueryOutput output;

    public ValueAppender(InsertQueryWriter writer, QueryOutput output) {
        this.writer = writer;
        this.output = output;
    }

    @Override
    public void append(QueryBuilder builder, Map.Entry<ColumnExpression<?>, Object> entry) {
        ((DefaultQueryOutput) output).parameters.add(entry.getValue());
        builder.append("?", false);
    }
}
