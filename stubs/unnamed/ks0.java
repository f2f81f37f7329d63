// Stand-in for the Google Mobile Ads SDK's internal preconditions (obfuscated ks0).
package unnamed;

public class ks0 {
    public static <T> T o(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
