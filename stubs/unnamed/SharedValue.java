// Stand-in for the ads SDK's shared value (a plain stand-in).
package unnamed;

public class SharedValue {
}
