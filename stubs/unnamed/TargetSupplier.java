// Stand-in for the ads SDK's supplier of ad load targets (a plain stand-in).
package unnamed;

public interface TargetSupplier {
    LoadTarget create();
}
