// Stand-in for the media player's internal helpers: clamping and zlib inflation.
package unnamed;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ht0 {
    /** The value clamped to min..max. */
    public static int n(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Inflates the input's bytes left into output; false, with output as it was, when they are not
     * a whole zlib stream.
     */
    public static boolean J(ys0 input, ys0 output, Inflater inflater) {
        int length = input.a();
        if (length <= 0) {
            return false;
        }
        byte[] target = output.a.length < length ? new byte[length * 2] : output.a;
        inflater.setInput(input.a, input.b, length);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(target, size, target.length - size);
                if (inflater.finished()) {
                    output.y(target, size);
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
}
