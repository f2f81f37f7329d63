// Stand-in for the Google Mobile Ads SDK's native ad loader (obfuscated n52): f3 asks for one ad,
// L0 for several; neither fills, each reports a failed load through its delegate (o52).
package unnamed;

public class n52 {
    private final o52 delegate;

    public n52(o52 delegate) {
        this.delegate = delegate;
    }

    public void f3(d52 request) {
        delegate.fail();
    }

    public void L0(d52 request, int count) {
        delegate.fail();
    }
}
