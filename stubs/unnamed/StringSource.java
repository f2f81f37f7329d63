// Stand-in for the ads SDK's internal source of two strings (a plain stand-in).
package unnamed;

public interface StringSource {
    String fallbackString();

    String primaryString();
}
