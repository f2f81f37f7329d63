// Stand-in for the ads SDK's clock (a plain stand-in).
package unnamed;

public interface Clock {
}
