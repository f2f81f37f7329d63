// Stand-in for the media player's byte array reader: big-endian reads from position up to limit.
package unnamed;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray() {
        this(0);
    }

    public ParsableByteArray(int size) {
        data = new byte[size];
        limit = size;
    }

    public void reset(byte[] data) {
        this.data = data;
        limit = data.length;
        position = 0;
    }

    /** Resets to a limit, with a larger array when needed, at position 0. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        reset(data, limit);
    }

    /** Resets to the data and limit, at position 0. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /**
     * Unlike ExoPlayer, which rejects a position outside 0..limit, this stub takes any.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /** Reads length bytes into target at offset. */
    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    /** Four bytes of seven bits each: the top bit of every byte is left out. */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | (readUnsignedByte() & 0x7F);
        }
        return value;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
