/*
 * Reads big-endian integers, longs, bytes and strings from a byte array, advancing a shared read
 * position after each read. The position runs from 0 to limit, and limit can be at most the array
 * length. The constructors, setBuffer and ensureCapacity set up the array and limit, and each of
 * them leaves position at 0. The reads never check limit themselves, so callers should check
 * remaining() first; only the array bounds stop a read past the end.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class BinaryReader {
    /**
     * The backing array. It is null after the no-argument constructor until setBuffer or
     * ensureCapacity supplies one.
     */
    public byte[] buffer;
    /**
     * End of readable data. It can be less than buffer.length when a larger array is reused.
     */
    public int limit;
    /**
     * Index of the next byte to read.
     */
    public int position;

    public BinaryReader() {
    }

    public BinaryReader(byte[] data) {
        this.buffer = data;
        this.limit = data.length;
    }

    public BinaryReader(int size) {
        this.buffer = new byte[size];
        this.limit = size;
    }

    public final int capacity() {
        byte[] data = this.buffer;
        // Gives 0 when no array has been set yet, so ensureCapacity still works on a reader built
        // with no arguments.
        if (data == null) {
            return 0;
        }
        return data.length;
    }

    /**
     * Keeps the current array when it is already large enough, and allocates a new zeroed one
     * otherwise. In both cases limit becomes size and position resets to 0.
     */
    public final void ensureCapacity(int size) {
        int capacity = capacity();
        byte[] data = this.buffer;
        if (capacity < size) {
            data = new byte[size];
        }
        setBuffer(data, size);
    }

    public final int readInt() {
        byte[] data = this.buffer;
        int i = this.position;
        // The first byte read is the most significant. For example, bytes 00 00 01 02 give 258.
        int i2 = i + 1;
        this.position = i2;
        byte b = data[i];
        int i3 = i2 + 1;
        this.position = i3;
        byte b2 = data[i2];
        int i4 = i3 + 1;
        this.position = i4;
        byte b3 = data[i3];
        this.position = i4 + 1;
        return ((data[i4] & 255) | ((b & 255) << 24) | ((b2 & 255) << 16) | ((b3 & 255) << 8));
    }

    public final int readNonNegativeInt() {
        int value = readInt();
        // Rejects values with the sign bit set. For example, bytes 80 00 00 00 read as a negative
        // int and throw.
        if (value >= 0) {
            return value;
        }
        throw new IllegalStateException(StringHelper.appendInt(29, "Top bit not zero: ", value));
    }

    public final int readUnsignedByte() {
        byte[] data = this.buffer;
        int i = this.position;
        this.position = i + 1;
        return data[i] & 255;
    }

    public final int readUnsignedShort() {
        byte[] data = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = data[i];
        this.position = i2 + 1;
        // Bytes 01 02 give 258, and bytes FF FF give 65535 rather than -1.
        return data[i2] & 255 | ((b & 255) << 8);
    }

    public final long readLong() {
        byte[] data = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = data[i];
        int i3 = i2 + 1;
        this.position = i3;
        byte b2 = data[i2];
        int i4 = i3 + 1;
        this.position = i4;
        byte b3 = data[i3];
        int i5 = i4 + 1;
        this.position = i5;
        byte b4 = data[i4];
        int i6 = i5 + 1;
        this.position = i6;
        byte b5 = data[i5];
        int i7 = i6 + 1;
        this.position = i7;
        byte b6 = data[i6];
        int i8 = i7 + 1;
        this.position = i8;
        byte b7 = data[i7];
        this.position = i8 + 1;
        // The first of the eight bytes ends up in the top 8 bits.
        return ((data[i8] & 255L) << 0) | ((b & 255L) << 56) | ((b2 & 255L) << 48) | ((b3 & 255L) << 40) | ((b4 & 255L) << 32) | ((b5 & 255L) << 24) | ((b6 & 255L) << 16) | ((b7 & 255L) << 8);
    }

    public final long readUnsignedInt() {
        byte[] data = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        byte b = data[i];
        int i3 = i2 + 1;
        this.position = i3;
        byte b2 = data[i2];
        int i4 = i3 + 1;
        this.position = i4;
        byte b3 = data[i3];
        this.position = i4 + 1;
        // The result is widened to long, so bytes FF FF FF FF give 4294967295 instead of -1.
        return ((data[i4] & 255L) << 0) | ((b2 & 255L) << 16) | ((b & 255L) << 24) | ((b3 & 255L) << 8);
    }

    public final long readNonNegativeLong() {
        long value = readLong();
        // Long counterpart of readNonNegativeInt: it throws when the top bit is set.
        if (value >= 0) {
            return value;
        }
        throw new IllegalStateException(new StringBuilder(38).append("Top bit not zero: ").append(value).toString());
    }

    /**
     * Always advances by size bytes, even when the trailing NUL is dropped. Decodes with the
     * platform default charset.
     */
    public final String readString(int size) {
        if (size == 0) {
            return "";
        }
        int start = this.position;
        // If size bytes would run past limit, the NUL check is skipped and the whole span is
        // decoded as it stands.
        int last = (start + size) - 1;
        // Leaves out a trailing NUL terminator if there is one.
        int length = last < this.limit && this.buffer[last] == 0 ? size - 1 : size;
        String str = new String(this.buffer, start, length);
        this.position += size;
        return str;
    }

    public final void readBytes(byte[] target, int offset, int length) {
        // Throws the arraycopy bounds exceptions if the source or target range is too short. In
        // that case position stays unchanged.
        System.arraycopy(this.buffer, this.position, target, offset, length);
        this.position += length;
    }

    public final void setLimit(int limit) {
        // Checks against the current array's length, so buffer must already be set.
        Preconditions.checkArgument(limit >= 0 && limit <= this.buffer.length);
        this.limit = limit;
    }

    public final void setBuffer(byte[] data, int limit) {
        this.buffer = data;
        this.limit = limit;
        this.position = 0;
    }

    public final void setPosition(int position) {
        // position may equal limit, which means the reader has reached the end.
        Preconditions.checkArgument(position >= 0 && position <= this.limit);
        this.position = position;
    }

    public final int remaining() {
        return this.limit - this.position;
    }

    /**
     * A negative count moves backwards. The result must still lie within 0..limit, or setPosition
     * rejects it.
     */
    public final void skip(int count) {
        setPosition(this.position + count);
    }
}
