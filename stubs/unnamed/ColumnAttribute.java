// Stand-in for the SQL query layer's attribute that maps to a column.
package unnamed;

public interface ColumnAttribute {
    boolean isKey();
}
