// Stand-in for the ads SDK's internal flags (a plain stand-in).
package unnamed;

public class AdFlag<T> {
    public static AdFlag<Boolean> D4;
}
