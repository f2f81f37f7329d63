// Stand-in for the media player's comparator with natural and reversed orders.
package unnamed;

import java.util.Comparator;

/**
 * Wraps a comparator; reverse passes the two arguments to it swapped.
 */
public class ValueOrdering<T> implements Comparator<T> {
    public final Comparator<T> comparator;

    public ValueOrdering(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    public static <C extends Comparable> ValueOrdering<C> natural() {
        return new ValueOrdering<C>((a, b) -> a.compareTo(b));
    }

    public <S extends T> ValueOrdering<S> reverse() {
        return new ValueOrdering<S>((a, b) -> comparator.compare(b, a));
    }

    @Override
    public int compare(T a, T b) {
        return comparator.compare(a, b);
    }
}
