/*
 * Reads single bits, fixed-width fields and Exp-Golomb codes from a byte range, hopping emulation
 * prevention bytes as the cursor reaches them. The cursor is a byte index plus a bit index from 0
 * to 7, counted from the most significant bit. Every method that moves the cursor ends with
 * checkInvariant. The canRead methods probe ahead and leave the cursor where it was, so callers
 * can test before reading.
 */
package unnamed;

public final class ExpGolombReader {
    public int bitPosition;
    public int bytePosition;
    public byte[] data;
    public int limit;

    public ExpGolombReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.bytePosition = offset;
        this.limit = limit;
        this.bitPosition = 0;
        checkInvariant();
    }

    public final void checkInvariant() {
        boolean isValid = false;
        if (this.bytePosition >= 0) {
            // Resting exactly on limit is allowed only at bit 0, which means the range was read to
            // its end.
            if (this.bytePosition < this.limit || (this.bytePosition == this.limit && this.bitPosition == 0)) {
                isValid = true;
            }
        }
        Preconditions.checkState(isValid);
    }

    // True when the byte at the index is an emulation prevention byte (0x00 0x00 0x03).
    public final boolean isEmulationPreventionByte(int index) {
        return 2 <= index && index < this.limit && this.data[index] == 3 && this.data[index - 2] == 0 && this.data[index - 1] == 0;
    }

    public boolean canReadBits(int numBits) {
        int oldBytePosition = this.bytePosition;
        int oldBitPosition = this.bitPosition;
        boolean pastEnd = true;
        int numBytes = numBits / 8;
        int newBytePosition = oldBytePosition + numBytes;
        // Example: from bit 6, reading 5 bits gives numBytes 0 and a new bit of 11, which wraps to
        // the next byte at bit 3.
        int newBitPosition = (numBits + oldBitPosition) - (numBytes * 8);
        if (newBitPosition > 7) {
            newBytePosition++;
            newBitPosition -= 8;
        }
        int index = oldBytePosition;
        // Each emulation prevention byte inside the span pushes the end one byte further, because
        // such bytes carry no payload bits.
        while (++index <= newBytePosition && newBytePosition < this.limit) {
            if (isEmulationPreventionByte(index)) {
                newBytePosition++;
                index += 2;
            }
        }
        if (newBytePosition < this.limit || (newBytePosition == this.limit && newBitPosition == 0)) {
            pastEnd = false;
        }
        return !pastEnd;
    }

    public boolean canReadExpGolomb() {
        int oldBytePosition = this.bytePosition;
        int oldBitPosition = this.bitPosition;
        int leadingZeros = 0;
        // Counts the leading zeros by really reading them, then rewinds below. The limit check
        // keeps readBit inside the range.
        while (this.bytePosition < this.limit && !readBit()) {
            leadingZeros++;
        }
        boolean hitLimit = this.bytePosition == this.limit;
        this.bytePosition = oldBytePosition;
        this.bitPosition = oldBitPosition;
        // A code with n leading zeros needs the n zeros, the 1 marker and n suffix bits, hence 2n
        // + 1; for example, 3 zeros need 7 bits.
        return !hitLimit && canReadBits((leadingZeros + leadingZeros) + 1);
    }

    public boolean readBit() {
        // Example: at bitPosition 2 the mask is 128 >> 2 = 32, the third bit from the top.
        boolean value = (this.data[this.bytePosition] & (128 >> this.bitPosition)) != 0;
        skipBit();
        return value;
    }

    public int readBits(int numBits) {
        int bitPosition;
        this.bitPosition += numBits;
        int value = 0;
        while (true) {
            bitPosition = this.bitPosition;
            if (bitPosition > 8) {
                this.bitPosition = bitPosition - 8;
                byte[] data = this.data;
                int bytePosition = this.bytePosition;
                // After subtracting 8, bitPosition holds the bits still owed after this byte,
                // which is exactly how far this byte must shift left.
                value |= (data[bytePosition] & 255) << this.bitPosition;
                this.bytePosition = bytePosition + (!isEmulationPreventionByte(bytePosition + 1) ? 1 : 2);
            } else {
                byte[] data = this.data;
                int bytePosition = this.bytePosition;
                int mask = -1 >>> (32 - numBits);
                // Example: reading 3 bits from bit 2 leaves bitPosition 5. The shift keeps the top
                // 5 bits, and the mask of 7 drops the 2 bits already read.
                int lastBits = (data[bytePosition] & 255) >> (8 - this.bitPosition);
                int allBits = value | lastBits;
                int result = mask & allBits;
                // Landing exactly on the byte end moves to the next byte and hops an emulation
                // prevention byte; a smaller bitPosition stays in this byte.
                if (bitPosition == 8) {
                    this.bitPosition = 0;
                    this.bytePosition = bytePosition + (!isEmulationPreventionByte(bytePosition + 1) ? 1 : 2);
                }
                checkInvariant();
                return result;
            }
        }
    }

    public int readSignedExpGolomb() {
        int readUnsignedExpGolomb = readUnsignedExpGolomb();
        // Odd codes map to positive values and even codes to negative ones: 1 gives 1, 2 gives -1,
        // 3 gives 2, 4 gives -2, and 0 stays 0.
        return ((readUnsignedExpGolomb % 2) == 0 ? -1 : 1) * ((readUnsignedExpGolomb + 1) / 2);
    }

    public final int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        int suffix = 0;
        // Has no limit check, so canReadExpGolomb should come first when the data may be cut
        // short.
        while (!readBit()) {
            leadingZeros++;
        }
        if (leadingZeros > 0) {
            suffix = readBits(leadingZeros);
        }
        // Example: bits 00101 give 2 zeros and suffix 1, so the value is 4 - 1 + 1 = 4.
        return (1 << leadingZeros) + -1 + suffix;
    }

    public void skipBit() {
        this.bitPosition++;
        if (this.bitPosition == 8) {
            this.bitPosition = 0;
            int bytePosition = this.bytePosition;
            this.bytePosition = bytePosition + (!isEmulationPreventionByte(bytePosition + 1) ? 1 : 2);
        }
        checkInvariant();
    }

    /**
     * Advances by whole bytes and bits, then walks the skipped span. Each emulation prevention
     * byte met adds a byte, and index += 3 jumps past the marker.
     */
    public void skipBits(int numBits) {
        int oldBytePosition = this.bytePosition;
        int oldBitPosition = this.bitPosition;
        int numBytes = numBits / 8;
        int newBytePosition = oldBytePosition + numBytes;
        this.bytePosition = newBytePosition;
        this.bitPosition = (oldBitPosition + numBits) - (numBytes * 8);
        if (this.bitPosition > 7) {
            this.bytePosition = newBytePosition + 1;
            this.bitPosition -= 8;
        }
        int index = oldBytePosition + 1;
        while (true) {
            int bytePosition = this.bytePosition;
            // bytePosition is read again on each pass, because a marker that was found moves it
            // forward and lengthens the span still to scan.
            if (index <= bytePosition) {
                if (isEmulationPreventionByte(index)) {
                    this.bytePosition = bytePosition + 1;
                    index += 3;
                } else {
                    index++;
                }
            } else {
                checkInvariant();
                return;
            }
        }
    }
}
