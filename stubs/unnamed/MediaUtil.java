// Stand-in for the media player's internal helpers: clamping, zlib inflation and a binary search.
package unnamed;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class MediaUtil {
    /** The value clamped to min..max. */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Inflates the input's bytes left into output; false, with output as it was, when they are not
     * a whole zlib stream.
     */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        int length = input.bytesLeft();
        if (length <= 0) {
            return false;
        }
        byte[] target = output.data.length < length ? new byte[length * 2] : output.data;
        inflater.setInput(input.data, input.position, length);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(target, size, target.length - size);
                if (inflater.finished()) {
                    output.reset(target, size);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (size == target.length) {
                    target = Arrays.copyOf(target, target.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    /**
     * The index of the last element below value (or equal to it when inclusive); -1 when there is
     * none, or 0 when stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = -1;
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            // With equal elements and inclusive, this stub gives the last one's index; ExoPlayer
            // gives the first.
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
