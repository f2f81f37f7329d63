// Stand-in for the Play services flags (a plain stand-in).
package unnamed;

public final class Flags {
    public static Flag<Long> longFlag;

    /** A flag's current value. */
    public interface Value {
        Object readValue();
    }
}
