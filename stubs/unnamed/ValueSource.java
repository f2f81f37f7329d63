// Stand-in for the ads SDK's internal source (a plain stand-in).
package unnamed;

public class ValueSource {
}
