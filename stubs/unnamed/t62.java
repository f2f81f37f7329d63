// Stand-in for the ads SDK's internal flags (a plain stand-in).
package unnamed;

public class t62<T> {
    public static t62<Boolean> D4;
}
