// Stand-in for the ads SDK's internal view state (a plain stand-in).
package unnamed;

public abstract class AdViewState {
    public Object current;

    public abstract void update(Object state);
}
