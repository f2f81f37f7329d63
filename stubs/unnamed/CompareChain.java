// Stand-in for the media player's comparison chain: the first comparison that is not a tie decides.
package unnamed;

import java.util.Comparator;

public final class CompareChain {
    public static final CompareChain START = new CompareChain(0);

    public final int value;

    private CompareChain(int value) {
        this.value = value;
    }

    public <T> CompareChain compare(T left, T right, Comparator<? super T> comparator) {
        return value != 0 ? this : new CompareChain(comparator.compare(left, right));
    }

    public CompareChain compareInt(int left, int right) {
        return value != 0 ? this : new CompareChain(Integer.compare(left, right));
    }

    /** false ranks before true. */
    public CompareChain compareFalseFirst(boolean left, boolean right) {
        return value != 0 ? this : new CompareChain(Boolean.compare(left, right));
    }

    public int result() {
        return value;
    }
}
