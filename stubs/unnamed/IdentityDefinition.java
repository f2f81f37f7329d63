// Stand-in for the SQL query layer's writer of generated key columns.
package unnamed;

import io.requery.sql.QueryBuilder;

public interface IdentityDefinition {
    void writeIdentity(QueryBuilder sb, ColumnAttribute key);

    boolean isDefaultValueSupported();

    boolean isInsertValueSupported();
}
