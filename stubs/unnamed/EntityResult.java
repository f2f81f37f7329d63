// Stand-in for the SQL query layer's result that loads an entity of type E.
package unnamed;

public interface EntityResult<E> {
}
