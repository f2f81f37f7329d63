// Stand-in for the media player's internal loadable.
package unnamed;

public final class ds0 {
    /** A parser of loaded data into a T. */
    public interface a<T> {
    }
}
