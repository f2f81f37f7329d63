/*
 * Decodes a PGS subtitle sample into bitmap cues. decode() points a reusable buffer at the sample,
 * inflates it first when needed, then walks sections made of a type byte and a two-byte length.
 * Type 20 sets the palette, 21 adds bitmap data and 22 sets window and position, all in a shared
 * DecoderState. Type 128 turns that state into a Cue and resets it, so a cue appears only when the
 * earlier sections of the same sample completed it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {
    /**
     * Reused across calls; decode() repoints it at each sample's bytes instead of copying them.
     */
    public final ParsableByteArray inputBuffer;
    /**
     * Receives the inflated output, whose array then becomes the input buffer's backing data.
     */
    public final ParsableByteArray inflatedBuffer;
    public final DecoderState state;
    /**
     * Created on the first compressed sample and kept for the ones after it.
     */
    public Inflater inflater;

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
        this.inputBuffer = new ParsableByteArray();
        this.inflatedBuffer = new ParsableByteArray();
        this.state = new DecoderState();
    }

    @Override
    public Subtitle decode(byte[] dataBytes, int dataSize, boolean reset) throws SubtitleDecoderException {
        ParsableByteArray buffer = this.inputBuffer;
        buffer.data = dataBytes;
        buffer.limit = dataSize;
        buffer.position = 0;
        // Payloads starting with a zlib header byte are inflated first
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // When inflate returns false the input buffer is not reset here, so decoding goes on
            // with it.
            if (MediaUtil.inflate(buffer, this.inflatedBuffer, this.inflater)) {
                buffer.reset(this.inflatedBuffer.data, this.inflatedBuffer.limit);
            }
        }
        // Cleared for each sample, so a cue never mixes sections from two samples.
        this.state.reset();
        ArrayList<Cue> cues = new ArrayList<>();
        // Three bytes is the smallest section header; fewer trailing bytes are ignored.
        while (this.inputBuffer.bytesLeft() >= 3) {
            ParsableByteArray section = this.inputBuffer;
            DecoderState sectionState = this.state;
            int limit = section.limit;
            int sectionType = section.readUnsignedByte();
            int sectionLength = section.readUnsignedShort();
            int nextSectionPosition = section.position + sectionLength;
            Cue cue = null;
            // A section whose declared length runs past the data moves the position to the limit,
            // ending the loop; e.g. a length of 20 read at position 3 with limit 10 gives 23.
            if (nextSectionPosition > limit) {
                section.setPosition(limit);
            } else {
                switch (sectionType) {
                    case 20:
                        this.processPalette(section, sectionLength);
                        break;
                    case 21:
                        this.processBitmap(section, sectionState, sectionLength);
                        break;
                    case 22:
                        this.processIdentifier(section, sectionState, sectionLength);
                        break;
                    case 128:
                        cue = this.processDisplay(sectionState);
                        break;
                    default:
                        break;
                }

                // Seeking to the declared end keeps the walk aligned even when a handler read
                // fewer bytes or returned early.
                section.setPosition(nextSectionPosition);
            }

            if (cue != null) {
                cues.add(cue);
            }
        }

        return new PgsSubtitle(Collections.unmodifiableList(cues));
    }

    private Cue processDisplay(DecoderState state) {
        Cue cue = null;
        // Any zero dimension yields no cue, but the state is still reset below.
        if (state.windowWidth != 0 && state.windowHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0) {
            ParsableByteArray data = state.data;
            int limit = data.limit;
            // The bitmap data must be fully filled, with the position at the limit, and a palette
            // must have been seen.
            if (limit != 0 && data.position == limit && state.hasPalette) {
                data.setPosition(0);
                int pixelCount = state.bitmapWidth * state.bitmapHeight;
                int[] pixels = new int[pixelCount];
                int index = 0;

                // Run-length decoding of palette indices
                while (index < pixelCount) {
                    int colorIndex = state.data.readUnsignedByte();
                    int next;
                    // A non-zero byte is one pixel of that palette entry.
                    if (colorIndex != 0) {
                        next = index + 1;
                        pixels[index] = state.colors[colorIndex];
                    } else {
                        int switchBits = state.data.readUnsignedByte();
                        // A zero after the zero escape consumes both bytes and writes nothing.
                        if (switchBits == 0) {
                            continue;
                        }
                        int runLength;
                        // With bit 6 clear the run length takes 6 bits; with it set, 14 bits come
                        // from the low six bits and the next byte, e.g. 0x41 0x00 gives 256.
                        if ((switchBits & 64) == 0) {
                            runLength = switchBits & 63;
                        } else {
                            runLength = (switchBits & 63) << 8 | state.data.readUnsignedByte();
                        }

                        int color;
                        // With bit 7 clear the run is filled with 0, fully transparent in ARGB;
                        // with it set, a palette index follows.
                        if ((switchBits & 128) == 0) {
                            color = 0;
                        } else {
                            color = state.colors[state.data.readUnsignedByte()];
                        }

                        next = index + runLength;
                        Arrays.fill(pixels, index, next, color);
                    }
                    index = next;
                }

                Bitmap bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                float windowWidth = state.windowWidth;
                float windowHeight = state.windowHeight;
                // Position and size are fractions of the window, e.g. a bitmapX of 480 in a window
                // 1920 wide gives 0.25.
                cue = new Cue(bitmap, state.bitmapX / windowWidth, 0, state.bitmapY / windowHeight, 0, state.bitmapWidth / windowWidth, state.bitmapHeight / windowHeight);
            }
        }

        // Runs whether or not a cue was built, so each display section uses up the state collected
        // so far.
        state.reset();
        return cue;
    }

    private void processIdentifier(ParsableByteArray buffer, DecoderState state, int length) {
        // 19 bytes cover window width and height, 11 skipped bytes, then bitmap x and y
        // (2+2+11+2+2); shorter sections leave the state unchanged.
        if (length >= 19) {
            state.windowWidth = buffer.readUnsignedShort();
            state.windowHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            state.bitmapX = buffer.readUnsignedShort();
            state.bitmapY = buffer.readUnsignedShort();
        }
    }

    private void processBitmap(ParsableByteArray buffer, DecoderState state, int length) {
        if (length >= 4) {
            buffer.skipBytes(3);
            // The top bit of this flags byte marks a section that carries the total length and
            // dimensions.
            boolean isBaseSection = (buffer.readUnsignedByte() & 128) != 0;

            length -= 4;
            if (isBaseSection) {
                // Those fields take 7 bytes: a 24-bit total length and two 16-bit dimensions.
                if (length < 7) {
                    return;
                }

                int totalLength = buffer.readUnsignedInt24();
                if (totalLength < 4) {
                    return;
                }

                state.bitmapWidth = buffer.readUnsignedShort();
                state.bitmapHeight = buffer.readUnsignedShort();
                // totalLength includes the 4 bytes of width and height, e.g. 1004 gives a
                // 1000-byte pixel buffer.
                state.data.reset(totalLength - 4);
                length -= 7;
            }

            int position = state.data.position;
            int limit = state.data.limit;
            // Later fragments append at the current position until the buffer is full; fragments
            // that arrive before any sized section find a limit of 0 and are dropped.
            if (position < limit) {
                if (length <= 0) {
                    return;
                }

                // Bytes beyond the buffer's capacity are dropped, and the seek to the section's end
                // skips past them.
                int count = Math.min(length, limit - position);
                buffer.readBytes(state.data.data, position, count);
                state.data.setPosition(position + count);
            }

        }
    }

    private void processPalette(ParsableByteArray buffer, int length) {
        // 2 header bytes plus 5 bytes per entry make length mod 5 equal 2; e.g. a length of 12
        // gives 2 entries.
        if (length % 5 == 2) {
            buffer.skipBytes(2);
            // Earlier entries are cleared, so indices the section does not list become 0.
            Arrays.fill(this.state.colors, 0);
            int entryCount = length / 5;

            for (int entry = 0; entry < entryCount; ++entry) {
                int index = buffer.readUnsignedByte();
                int luma = buffer.readUnsignedByte();
                int chromaRed = buffer.readUnsignedByte();
                int chromaBlue = buffer.readUnsignedByte();
                int alpha = buffer.readUnsignedByte();
                // YCbCr to RGB with chroma centered at 128; e.g. luma 100 with both chroma at 128
                // gives a gray of 100,100,100.
                double y = luma;
                double cr = chromaRed - 128;
                double cb = chromaBlue - 128;
                int red = (int) (1.402 * cr + y);
                int green = (int) (y - 0.34414 * cb - cr * 0.71414);
                int blue = (int) (cb * 1.772 + y);
                // Packs ARGB with alpha in the top byte and each color clamped to 0..255.
                this.state.colors[index] = MediaUtil.constrainValue(green, 0, 255) << 8
                        | (MediaUtil.constrainValue(red, 0, 255) << 16 | alpha << 24)
                        | MediaUtil.constrainValue(blue, 0, 255);
            }

            this.state.hasPalette = true;

        }
    }

    /**
     * Collects the window, bitmap and palette between display sections.
     */
    public static final class DecoderState {
        public int bitmapHeight;
        public int bitmapWidth;
        public int bitmapX;
        public int bitmapY;
        /**
         * 256 entries cover every index an unsigned byte can select, so palette and pixel lookups
         * stay in range.
         */
        public final int[] colors;
        public final ParsableByteArray data;
        public boolean hasPalette;
        public int windowHeight;
        public int windowWidth;

        public DecoderState() {
            this.data = new ParsableByteArray();
            this.colors = new int[256];
        }

        /**
         * Colors are left as they are; with hasPalette false they go unused until a new palette
         * section arrives.
         */
        public void reset() {
            this.windowWidth = 0;
            this.windowHeight = 0;
            this.bitmapX = 0;
            this.bitmapY = 0;
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            this.data.reset(0);
            this.hasPalette = false;
        }
    }

}
