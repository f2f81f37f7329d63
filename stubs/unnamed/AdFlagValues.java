// Stand-in for the ads SDK's internal flag values (a plain stand-in).
package unnamed;

public abstract class AdFlagValues {
    public static AdFlagValues instance;
    public Reader reader;

    public interface Reader {
        /** The flag's value. */
        <T> T get(AdFlag<T> flag);
    }
}
