// Stand-in for the SQL query layer's writer of a query expression; the full query writer is not
// rebuilt: it writes the expression's name.
package unnamed;

public class QueryWriter implements StatementWriter<QueryExpression> {
    @Override
    public void write(QueryOutput output, QueryExpression query) {
        ((DefaultQueryOutput) output).builder.append(query.getName(), true);
    }
}
