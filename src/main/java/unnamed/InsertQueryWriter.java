/*
 * Writes an SQL INSERT INTO statement for a query model, taking columns and values from the
 * model's value map.
 */
package unnamed;

import io.requery.query.element.InsertType;
import io.requery.sql.Keyword;
import io.requery.sql.QueryBuilder;

import java.util.Map;

public class InsertQueryWriter implements StatementWriter {
    @Override
    public void write(QueryOutput statement, Object query) {
        QueryModel base = (QueryModel) query;
        Map<ColumnExpression<?>, Object> values = base.values();
        QueryBuilder builder = ((DefaultQueryOutput) statement).builder;
        builder.keyword(Keyword.INSERT, Keyword.INTO);
        ((DefaultQueryOutput) statement).appendTables();
        // With an empty map and VALUES type the output is INSERT INTO table DEFAULT VALUES. Any
        // other type with an empty map stops after the table names.
        if (values.isEmpty()) {
            if (base.insertType == InsertType.VALUES) {
                builder.keyword(Keyword.DEFAULT, Keyword.VALUES);
            }
        } else {
            builder.openParenthesis();
            // The column list and the value list both iterate the same entrySet, so the nth column
            // lines up with the nth value.
            builder.commaSeparated(values.entrySet().iterator(), new ColumnNameAppender(this));
            builder.closeParenthesis();
            builder.space();
            if (base.insertType != InsertType.VALUES) {
                throw null;
            }
            builder.keyword(Keyword.VALUES);
            builder.openParenthesis();
            builder.commaSeparated(values.entrySet().iterator(), new ValueAppender(this, statement));
            builder.closeParenthesis();
        }
    }
}
