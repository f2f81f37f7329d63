// Stand-in for the ads SDK's internal flag values (a plain stand-in).
package unnamed;

public abstract class AdFlagValues {
    public static AdFlagValues d;
    public Reader c;

    public interface Reader {
        /** The flag's value. */
        <T> T a(AdFlag<T> flag);
    }
}
