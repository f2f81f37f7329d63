// Stand-in for the SQL query layer's query to run: its configuration and its SQL text.
package unnamed;

public class QuerySpec {
    public final Object configuration;
    public final String expression;

    public QuerySpec(Object configuration, String expression) {
        this.configuration = configuration;
        this.expression = expression;
    }
}
