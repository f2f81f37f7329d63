// Stand-in for the SQL query layer's output: the statement text, its query and its parameters.
package unnamed;

import io.requery.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DefaultQueryOutput implements QueryOutput {
    public final QueryBuilder builder;
    public final QueryModel query;
    public final List<Object> parameters = new ArrayList<>();

    public DefaultQueryOutput(QueryBuilder builder, QueryModel query) {
        this.builder = builder;
        this.query = query;
    }

    /** Appends the names of the query's tables, comma separated. */
    public void appendTables() {
        builder.commaSeparated(query.entityTypes.iterator(), (sb, type) -> sb.append(type.getName(), true));
    }
}
