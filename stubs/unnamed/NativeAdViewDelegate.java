// Stand-in for the ads SDK's internal native ad view (a plain stand-in).
package unnamed;

public class NativeAdViewDelegate implements AdViewDelegate {
}
