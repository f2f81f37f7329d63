// Stand-in for the ads SDK's string helper: a prefix followed by a number.
package unnamed;

public final class StringHelper {
    public static String appendInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
