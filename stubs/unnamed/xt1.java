// Stand-in for the media player's internal array helpers.
package unnamed;

public final class xt1 {
    /**
     * The index of the last element below value (or equal to it when inclusive); -1 when there is
     * none, or 0 when stayInBounds.
     */
    public static int c(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = -1;
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (array[middle] < value || (inclusive && array[middle] == value)) {
                index = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
