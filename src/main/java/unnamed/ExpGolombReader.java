package unnamed;

/**
 * MSB-first bit reader over data[start, limit). When advancing, it steps over a 0x03 byte that
 * follows 0x00 0x00.
 */
public final class ExpGolombReader {
    public int bitPosition;
    public int bytePosition;
    public byte[] data;
    public int limit;

    public ExpGolombReader(byte[] bArr, int i, int i2) {
        this.data = bArr;
        this.bytePosition = i;
        this.limit = i2;
        this.bitPosition = 0;
        checkInvariant();
    }

    /**
     * Holds while bytePosition is below limit, or equals limit with bitPosition 0 (fully
     * consumed).
     */
    public final void checkInvariant() {
        int i = this.bytePosition;
        boolean z = false;
        if (i >= 0) {
            int i2 = this.limit;
            if (i < i2 || (i == i2 && this.bitPosition == 0)) {
                z = true;
            }
        }
        Preconditions.checkState(z);
    }

    // True when the byte at index i is an emulation prevention byte (0x00 0x00 0x03).
    public final boolean isNalHeader(int i) {
        return 2 <= i && i < this.limit && this.data[i] == 3 && this.data[i - 2] == 0 && this.data[i - 1] == 0;
    }

    /**
     * Works out the end position without moving and adds one byte per emulation prevention byte on
     * the way. From byte 0, bit 6, reading 5 bits ends at byte 1, bit 3.
     */
    public boolean canReadBits(int i) {
        int i2 = this.bytePosition;
        int i3 = this.bitPosition;
        boolean z = true;
        int i4 = i / 8;
        int i5 = i2 + i4;
        int i6 = (i + i3) - (i4 * 8);
        if (i6 > 7) {
            i5++;
            i6 -= 8;
        }
        int i7 = i2;
        while (++i7 <= i5 && i5 < this.limit) {
            if (isNalHeader(i7)) {
                i5++;
                i7 += 2;
            }
        }
        int i8 = this.limit;
        if (i5 < i8 || (i5 == i8 && i6 == 0)) {
            z = false;
        }
        return !z;
    }

    /**
     * Counts leading zeros and then restores the position. True only if the terminating 1 lies
     * before limit and 2n+1 bits fit in total.
     */
    public boolean canReadExpGolomb() {
        int i = this.bytePosition;
        int i2 = this.bitPosition;
        int i3 = 0;
        while (this.bytePosition < this.limit && !readBit()) {
            i3++;
        }
        boolean z = this.bytePosition == this.limit;
        this.bytePosition = i;
        this.bitPosition = i2;
        return !z && canReadBits((i3 + i3) + 1);
    }

    public boolean readBit() {
        boolean z = (this.data[this.bytePosition] & (128 >> this.bitPosition)) != 0;
        skipBit();
        return z;
    }

    /**
     * Callers pass 1 to 32 bits. From bit 5, reading 6 bits takes the low 3 bits of this byte
     * shifted left 3, ORed with the top 3 bits of the next byte.
     */
    public int readBits(int i) {
        int i2;
        int i3 = this.bitPosition + i;
        this.bitPosition = i3;
        int i4 = 0;
        while (true) {
            i2 = this.bitPosition;
            if (i2 > 8) {
                this.bitPosition = i2 - 8;
                byte[] bArr = this.data;
                int i5 = this.bytePosition;
                i4 |= (bArr[i5] & 255) << this.bitPosition;
                this.bytePosition = i5 + (!isNalHeader(i5 + 1) ? 1 : 2);
            } else {
                byte[] bArr2 = this.data;
                int i6 = this.bytePosition;
                int i7 = -1 >>> (32 - i);
                int i8 = (bArr2[i6] & 255) >> (8 - this.bitPosition);
                int i9 = i4 | i8;
                int i10 = i7 & i9;
                // Exactly 8 means this byte is used up, so the reader advances past it and any
                // emulation prevention byte.
                if (i2 == 8) {
                    this.bitPosition = 0;
                    this.bytePosition = i6 + (!isNalHeader(i6 + 1) ? 1 : 2);
                }
                checkInvariant();
                return i10;
            }
        }
    }

    public int readSignedExpGolomb() {
        int readUnsignedExpGolomb = readUnsignedExpGolomb();
        // Maps code k to a signed value: 0 to 0, 1 to 1, 2 to -1, 3 to 2, 4 to -2.
        int i = ((readUnsignedExpGolomb % 2) == 0 ? -1 : 1) * ((readUnsignedExpGolomb + 1) / 2);
        return i;
    }

    /**
     * n zeros, a 1, then n suffix bits give 2^n - 1 + suffix. For 00101: n=2 and suffix 1, so the
     * value is 4. readBits is only called when n > 0.
     */
    public final int readUnsignedExpGolomb() {
        int i = 0;
        int i2 = 0;
        while (!readBit()) {
            i++;
        }
        if (i > 0) {
            i2 = readBits(i);
        }
        return (1 << i) + -1 + i2;
    }

    public void skipBit() {
        int i = this.bitPosition;
        this.bitPosition = i + 1;
        if (this.bitPosition == 8) {
            this.bitPosition = 0;
            int i2 = this.bytePosition;
            this.bytePosition = i2 + (!isNalHeader(i2 + 1) ? 1 : 2);
        }
        checkInvariant();
    }

    /**
     * Advances by whole bytes and bits, then walks the skipped span. Each emulation prevention
     * byte met adds a byte, and i6 += 3 jumps past the marker.
     */
    public void skipBits(int i) {
        int i2 = this.bytePosition;
        int i3 = this.bitPosition;
        int i4 = i / 8;
        int i5 = i2 + i4;
        this.bytePosition = i5;
        this.bitPosition = (i3 + i) - (i4 * 8);
        if (this.bitPosition > 7) {
            this.bytePosition = i5 + 1;
            this.bitPosition -= 8;
        }
        int i6 = i2 + 1;
        while (true) {
            int i7 = this.bytePosition;
            if (i6 <= i7) {
                if (isNalHeader(i6)) {
                    this.bytePosition = i7 + 1;
                    i6 += 3;
                } else {
                    i6++;
                }
            } else {
                checkInvariant();
                return;
            }
        }
    }
}
