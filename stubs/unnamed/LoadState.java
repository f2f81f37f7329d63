// Stand-in for the ads SDK's state of an ad load (a plain stand-in).
package unnamed;

public class LoadState {
    public boolean requested;
    public boolean deferred;
}
