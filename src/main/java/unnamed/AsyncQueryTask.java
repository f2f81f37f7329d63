/*
 * Runs the spec's query on the given executor and returns the first column of the first row as an
 * Integer.
 */
package unnamed;

import io.requery.sql.ConnectionProvider;

import java.util.concurrent.Executor;

public class AsyncQueryTask extends BackgroundTask {

    public final QuerySpec spec;
    public final ConnectionProvider source;

    public AsyncQueryTask(QuerySpec spec, Executor executor, ConnectionProvider source) {
        super(executor);
        this.spec = spec;
        this.source = source;
    }

    @Override
    public Object doInBackground() {
        // try-with-resources closes the result even when first() or the cast throws.
        try (QueryResult query = new QueryResult(spec.configuration, source, spec.expression)) {
            return (Integer) query.first().get(0);
        }
    }
}
