// Stand-in for the ads SDK's internal flag values (a plain stand-in).
package unnamed;

public abstract class q22 {
    public static q22 d;
    public Reader c;

    public interface Reader {
        /** The flag's value. */
        <T> T a(t62<T> flag);
    }
}
