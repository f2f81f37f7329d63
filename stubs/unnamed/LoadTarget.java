// Stand-in for the ads SDK's target of an ad load (a plain stand-in).
package unnamed;

public class LoadTarget {
}
