// Stand-in for the SQL query layer's column type: a Java type stored under an SQL type code.
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class BaseBasicType<T> {
    public final Class<T> type;
    public final int sqlType;

    public BaseBasicType(Class<T> type, int sqlType) {
        this.type = type;
        this.sqlType = sqlType;
    }

    public abstract Object getDatabaseTypeName();

    public abstract Object readValue(ResultSet resultSet, int column) throws SQLException;
}
