// Stand-in for the SQL query layer's SELECT query of entities of type T.
package unnamed;

public interface SelectQuery<T> {
}
