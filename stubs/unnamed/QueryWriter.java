// Stand-in for the SQL query layer's writer of a query expression; the full query writer is not
// rebuilt: it writes the expression's name.
package unnamed;

import io.requery.query.Expression;

public class QueryWriter implements StatementWriter<Expression> {
    @Override
    public void write(QueryOutput output, Expression query) {
        ((DefaultQueryOutput) output).builder.append(query.getName(), true);
    }
}
