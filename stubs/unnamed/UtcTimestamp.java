// Stand-in for the SQL query layer's function giving the current UTC time.
package unnamed;

public class UtcTimestamp {
}
