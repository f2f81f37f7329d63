// Stand-in for the ads SDK's internal wrapper of a native ad manager (a plain stand-in).
package unnamed;

public class NativeAdManagerWrapper implements z91 {
    public final NativeAdManager manager;

    public NativeAdManagerWrapper(NativeAdManager manager) {
        this.manager = manager;
    }
}
