// Stand-in for the ads SDK's internal constants (a plain stand-in).
package unnamed;

public class ow4 {
    public static int a;
}
