// Stand-in for the Google Mobile Ads SDK's native ad loader builder (obfuscated g32): keeps the
// listeners; zze() builds a loader (n52) that never fills and reports a failed load.
package unnamed;

public class g32 {
    private qk2 loadedListener;
    private e12 adListener;

    public void e2(qk2 listener) {
        loadedListener = listener;
    }

    public void E4(e12 listener) {
        adListener = listener;
    }

    public n52 zze() {
        o52 delegate = new o52();
        delegate.listener = adListener;
        return new n52(delegate);
    }
}
