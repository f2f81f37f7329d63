// Stand-in for the Google Mobile Ads SDK's NativeAd (also called n11); the stand-in SDK never
// fills, so none is made.
package unnamed;

public abstract class NativeAd extends n11 {
}
