// Stand-in for the ads SDK's internal owner of a value supplier (a plain stand-in).
package unnamed;

public class SupplierOwner {
}
