// Stand-in for the ads SDK's string helper.
package unnamed;

public final class TextBuilder {
    public static String concat(String first, String second) {
        return first + second;
    }
}
