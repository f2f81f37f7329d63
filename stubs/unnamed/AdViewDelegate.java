// Stand-in for the ads SDK's internal ad view (a plain stand-in).
package unnamed;

public interface AdViewDelegate {
}
