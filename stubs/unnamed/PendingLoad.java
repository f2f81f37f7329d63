// Stand-in for the ads SDK's ad load kept for later: the request and the supplier of its target.
package unnamed;

public class PendingLoad<R> {
    public final R request;
    public final TargetSupplier supplier;

    public PendingLoad(R request, TargetSupplier supplier) {
        this.request = request;
        this.supplier = supplier;
    }
}
