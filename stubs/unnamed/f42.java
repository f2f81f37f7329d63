// Stand-in for the ads SDK's internal native ad listener (a plain stand-in).
package unnamed;

public interface f42 {
}
