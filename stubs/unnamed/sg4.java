// Stand-in for the ads SDK's internal checks (a plain stand-in).
package unnamed;

public class sg4 {
    public static void v2(Object value) {
    }
}
