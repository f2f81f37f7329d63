// Stand-in for the Google Mobile Ads SDK's client registry: f is the one
// registry, b the client it hands to an ad loader builder (NativeAdLoaderBuilderTask).
package unnamed;

public class AdClientRegistry {
    public static final AdClientRegistry f = new AdClientRegistry();
    public final Object b = new Object();
}
