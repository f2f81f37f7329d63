// Stand-in for the Google Mobile Ads SDK's client registry: INSTANCE is the one
// registry, client the client it hands to an ad loader builder (NativeAdLoaderBuilderTask).
package unnamed;

public class AdClientRegistry {
    public static final AdClientRegistry INSTANCE = new AdClientRegistry();
    public final Object client = new Object();
}
