// Stand-in for the Google Mobile Ads SDK's AdRequest, built from a NativeAdRequestBuilder.
package unnamed;

public class NativeAdRequest {
    public NativeAdRequest(NativeAdRequestBuilder builder) {
    }
}
