// Stand-in for the SQL query layer's output that a statement is written to.
package unnamed;

public interface QueryOutput {
}
