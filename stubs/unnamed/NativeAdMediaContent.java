// Stand-in for the ads SDK's internal media content of a native ad (a plain stand-in).
package unnamed;

public interface NativeAdMediaContent {
}
