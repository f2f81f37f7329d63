// Stand-in for the SQL query layer's column type that reads and writes booleans unboxed.
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface BooleanColumnType {
    void setValue(PreparedStatement statement, int index, boolean value) throws SQLException;

    boolean readBoolean(ResultSet resultSet, int column) throws SQLException;
}
