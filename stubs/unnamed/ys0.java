// Stand-in for the media player's internal byte array reader: a is the data, b the position and
// c the limit; reads are big-endian.
package unnamed;

public class ys0 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    /** The bytes left. */
    public int a() {
        return c - b;
    }

    /** Sets the position. */
    public void A(int position) {
        b = position;
    }

    /** Skips bytes. */
    public void B(int count) {
        b += count;
    }

    /** Resets to a limit, with a larger array when needed, at position 0. */
    public void w(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        y(a, limit);
    }

    /** Resets to the data and limit, at position 0. */
    public void y(byte[] data, int limit) {
        a = data;
        c = limit;
        b = 0;
    }

    /** Reads length bytes into target at offset. */
    public void c(byte[] target, int offset, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }

    /** Reads an unsigned byte. */
    public int p() {
        return a[b++] & 0xFF;
    }

    /** Reads an unsigned 16-bit value. */
    public int u() {
        return p() << 8 | p();
    }

    /** Reads an unsigned 24-bit value. */
    public int r() {
        return u() << 8 | p();
    }
}
