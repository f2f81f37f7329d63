// Stand-in for the SQL query layer's writer of generated key columns.
package unnamed;

public interface IdentityDefinition {
    void writeIdentity(SqlBuilder sb, ColumnAttribute key);

    boolean isDefaultValueSupported();

    boolean isInsertValueSupported();
}
