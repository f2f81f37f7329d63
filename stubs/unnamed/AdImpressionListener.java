// Stand-in for the ads SDK's listener of ad impressions (a plain stand-in).
package unnamed;

public interface AdImpressionListener {
    void onAdImpression();
}
