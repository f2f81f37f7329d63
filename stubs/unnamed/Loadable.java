// Stand-in for the media player's internal loadable.
package unnamed;

public final class Loadable {
    /** A parser of loaded data into a T. */
    public interface Parser<T> {
    }
}
