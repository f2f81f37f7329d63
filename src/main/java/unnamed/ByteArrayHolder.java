/*
 * Holds a byte array in a final field, storing the given array without copying it.
 */
package unnamed;

public final class ByteArrayHolder {
    public final byte[] data;

    public ByteArrayHolder(byte[] data) {
        this.data = data;
    }
}
