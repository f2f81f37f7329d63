// Stand-in for the SQL query layer's writer that inserts or updates entities of type E.
package unnamed;

public interface PersistWriter<E extends T, T> {
}
