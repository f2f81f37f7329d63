// Stand-in for the ads SDK's request to clear a cached value (a plain stand-in).
package unnamed;

public class ClearRequest {
    public ClearableState state;
}
