// Stand-in for the ads SDK's internal native ad part (a plain stand-in).
package unnamed;

public interface w42 {
}
