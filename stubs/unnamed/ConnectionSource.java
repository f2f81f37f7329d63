// Stand-in for the SQL query layer's source of database connections.
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConnectionSource {
    Connection getConnection() throws SQLException;
}
