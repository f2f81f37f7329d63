// Stand-in for the media player's extractor input, here over bytes in memory: reads move the
// position; peeks look ahead of it, peekPosition bytes in, without moving it.
package unnamed;

import java.io.EOFException;

public class ExtractorInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    /** Reads up to length bytes; -1 at the end of the input. */
    public int read(byte[] target, int offset, int length) {
        int count = Math.min(length, data.length - position);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, position, target, offset, count);
        position += count;
        peekPosition = Math.max(0, peekPosition - count);
        return count;
    }

    /** Copies the next length bytes after the peek position and moves the peek position past them. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, position + peekPosition - length, target, offset, length);
        return true;
    }

    /**
     * False when the input ended right at the peek position and that is allowed; an input that
     * ends otherwise before length bytes throws.
     */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws EOFException {
        int start = position + peekPosition;
        if (start + length > data.length) {
            if (allowEndOfInput && start == data.length) {
                return false;
            }
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }
}
