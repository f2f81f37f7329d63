// Stand-in for the SQL query layer's SQL functions.
package unnamed;

public final class SqlFunction {
    /** A function's name in the database's SQL. */
    public static class Name {
        public final String name;

        public Name(String name) {
            this.name = name;
        }
    }
}
