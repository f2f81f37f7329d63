// Stand-in for the ads SDK's internal supplier of a value (a plain stand-in).
package unnamed;

public interface ValueSupplier {
    Object get();
}
