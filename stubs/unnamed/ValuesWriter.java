// Stand-in for the SQL query layer's writer of a VALUES clause, one parameter a column.
package unnamed;

import io.requery.sql.Keyword;
import io.requery.sql.QueryBuilder;

import java.util.Map;

public class ValuesWriter implements StatementWriter<Map<ColumnExpression<?>, Object>> {
    @Override
    public void write(QueryOutput output, Map<ColumnExpression<?>, Object> values) {
        QueryBuilder builder = ((DefaultQueryOutput) output).builder;
        builder.keyword(Keyword.VALUES).openParenthesis();
        builder.commaSeparated(values.entrySet().iterator(), new ValueAppender(null, output));
        builder.closeParenthesis();
    }
}
