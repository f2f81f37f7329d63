// Stand-in for the SQL query layer's mapping of value types to column types.
package unnamed;

public interface TypeMapper {
}
