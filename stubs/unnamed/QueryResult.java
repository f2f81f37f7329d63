// Stand-in for the SQL query layer's result of a query, run on a connection from the source.
package unnamed;

import io.requery.sql.ConnectionProvider;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class QueryResult implements AutoCloseable {
    public final Object configuration;
    public final ConnectionProvider source;
    public final String sql;
    public Connection connection;

    public QueryResult(Object configuration, ConnectionProvider source, String sql) {
        this.configuration = configuration;
        this.source = source;
        this.sql = sql;
    }

    /** Runs the query and returns its first row, or null when it has none. */
    public ResultRow first() {
        try {
            if (connection == null) {
                connection = source.getConnection();
            }
            try (Statement statement = connection.createStatement(); ResultSet rows = statement.executeQuery(sql)) {
                if (!rows.next()) {
                    return null;
                }
                Object[] values = new Object[rows.getMetaData().getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = rows.getObject(i + 1);
                }
                return new ResultRow(values);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ignored) {
        }
    }
}
