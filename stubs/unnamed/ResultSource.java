// Stand-in for the ads SDK's source of a result (a plain stand-in).
package unnamed;

public interface ResultSource {
}
