// Stand-in for the ads SDK's internal shared value (a plain stand-in).
package unnamed;

public class x81 {
    public static x81 a;
}
