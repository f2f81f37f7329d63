// Stand-in for the ads SDK's cached value that can be refreshed (a plain stand-in).
package unnamed;

public abstract class ClearableState {
    public Object current;

    public abstract void refresh();
}
