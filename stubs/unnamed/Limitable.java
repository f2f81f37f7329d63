// Stand-in for the SQL query layer's query part that has a limit and an offset.
package unnamed;

public interface Limitable {
    Integer getLimit();

    Integer getOffset();
}
