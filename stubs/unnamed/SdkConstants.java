// Stand-in for the ads SDK's internal constants (a plain stand-in).
package unnamed;

public class SdkConstants {
    public static int value;
}
