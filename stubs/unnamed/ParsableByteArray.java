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

    private int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
