// Stand-in for the ads SDK's internal checks (a plain stand-in).
package unnamed;

public class ValueChecks {
    public static void check(Object value) {
    }
}
