// Stand-in for the SQL query layer's writer of one part of a statement.
package unnamed;

public interface StatementWriter<T> {
    void write(QueryOutput output, T value);
}
