package unnamed;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

/**
 * Turns PGS subtitle sections into bitmap cues. Positions and sizes are expressed as fractions of
 * the window.
 */
public final class PgsSubtitleDecoder extends no0 {
    public final ys0 inputBuffer;
    public final ys0 inflatedBuffer;
    public final DecoderState state;
    public Inflater inflater;

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
        this.inputBuffer = new ys0();
        this.inflatedBuffer = new ys0();
        this.state = new DecoderState();
    }

    @Override
    public po0 j(byte[] dataBytes, int dataSize, boolean reset) throws SubtitleDecoderException {
        ys0 buffer = this.inputBuffer;
        // Parsing starts at 0 and stops at dataSize, not at dataBytes.length.
        buffer.a = dataBytes;
        buffer.c = dataSize;
        buffer.b = 0;
        // Payloads starting with a zlib header byte are inflated first
        if (buffer.a() > 0 && (buffer.a[buffer.b] & 255) == 120) {
            // A single Inflater is created lazily and then reused across calls.
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // If inflation fails, the raw bytes are parsed as they are.
            if (ht0.J(buffer, this.inflatedBuffer, this.inflater)) {
                ys0 inflated = this.inflatedBuffer;
                buffer.y(inflated.a, inflated.c);
            }
        }
        // State is cleared on every call, so nothing carries over from an earlier sample.
        this.state.reset();
        ArrayList<mo0> cues = new ArrayList<>();
        // A section needs at least 3 bytes for its type and length header.
        while (this.inputBuffer.a() >= 3) {
            ys0 section = this.inputBuffer;
            DecoderState sectionState = this.state;
            int limit = section.c;
            int sectionType = section.p();
            int sectionLength = section.u();
            int nextSectionPosition = section.b + sectionLength;
            mo0 cue = null;
            // A section that claims more bytes than remain jumps to the end, which ends the loop.
            if (nextSectionPosition > limit) {
                section.A(limit);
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

                // Always seeks to the declared end, however much the handler read, so that the
                // next header stays aligned.
                section.A(nextSectionPosition);
            }

            if (cue != null) {
                cues.add(cue);
            }
        }

        return new gp0(Collections.unmodifiableList(cues));
    }

    private mo0 processDisplay(DecoderState state) {
        mo0 cue = null;
        // A cue is built only when the sizes are nonzero, all bitmap bytes have arrived and a
        // palette has been seen.
        if (state.windowWidth != 0 && state.windowHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0) {
            ys0 data = state.data;
            int limit = data.c;
            if (limit != 0 && data.b == limit && state.hasPalette) {
                data.A(0);
                // For example, a 720x60 bitmap gives 43200 pixels.
                int pixelCount = state.bitmapWidth * state.bitmapHeight;
                int[] pixels = new int[pixelCount];
                int index = 0;

                // Run-length decoding of palette indices
                while (index < pixelCount) {
                    int colorIndex = state.data.p();
                    int next;
                    // A nonzero byte is a single pixel's palette index.
                    if (colorIndex != 0) {
                        next = index + 1;
                        pixels[index] = state.colors[colorIndex];
                    } else {
                        int switchBits = state.data.p();
                        // A zero flags byte adds no pixels.
                        if (switchBits == 0) {
                            continue;
                        }
                        int runLength;
                        // Bit 6 selects a 14-bit run using the next byte, e.g. flags 0x41 followed
                        // by 0x00 gives 256.
                        if ((switchBits & 64) == 0) {
                            runLength = switchBits & 63;
                        } else {
                            runLength = (switchBits & 63) << 8 | state.data.p();
                        }

                        int color;
                        // With bit 7 clear the run uses 0, which in ARGB_8888 is fully
                        // transparent.
                        if ((switchBits & 128) == 0) {
                            color = 0;
                        } else {
                            color = state.colors[state.data.p()];
                        }

                        next = index + runLength;
                        Arrays.fill(pixels, index, next, color);
                    }
                    index = next;
                }

                Bitmap bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                float windowWidth = (float) state.windowWidth;
                float windowHeight = (float) state.windowHeight;
                // For example, bitmapX 960 in a window 1920 wide gives a left edge of 0.5.
                cue = new mo0(bitmap, state.bitmapX / windowWidth, 0, state.bitmapY / windowHeight, 0, state.bitmapWidth / windowWidth, state.bitmapHeight / windowHeight);
            }
        }

        // Runs whether or not a cue was produced, so the next display starts from empty state.
        state.reset();
        return cue;
    }

    private void processIdentifier(ys0 buffer, DecoderState state, int length) {
        // 19 bytes cover width, height, 11 skipped bytes, x and y.
        if (length >= 19) {
            state.windowWidth = buffer.u();
            state.windowHeight = buffer.u();
            buffer.B(11);
            state.bitmapX = buffer.u();
            state.bitmapY = buffer.u();
        }
    }

    private void processBitmap(ys0 buffer, DecoderState state, int length) {
        if (length >= 4) {
            buffer.B(3);
            // Bit 7 marks the fragment that carries the total length and the dimensions.
            boolean isBaseSection = (buffer.p() & 128) != 0;

            length -= 4;
            if (isBaseSection) {
                if (length < 7) {
                    return;
                }

                int totalLength = buffer.r();
                if (totalLength < 4) {
                    return;
                }

                state.bitmapWidth = buffer.u();
                state.bitmapHeight = buffer.u();
                // totalLength includes the 4 dimension bytes, so the data buffer is sized without
                // them.
                state.data.w(totalLength - 4);
                length -= 7;
            }

            int position = state.data.b;
            int limit = state.data.c;
            if (position < limit) {
                if (length <= 0) {
                    return;
                }

                // Bytes beyond the buffer's capacity are dropped, and line 317 skips past them.
                int count = Math.min(length, limit - position);
                buffer.c(state.data.a, position, count);
                state.data.A(position + count);
            }

        }
    }

    private void processPalette(ys0 buffer, int length) {
        // The payload is 2 leading bytes plus 5-byte entries, e.g. length 12 gives 2 entries.
        if (length % 5 == 2) {
            buffer.B(2);
            // Indices a palette does not define read as 0.
            Arrays.fill(this.state.colors, 0);
            int entryCount = length / 5;

            for (int entry = 0; entry < entryCount; ++entry) {
                int index = buffer.p();
                int luma = buffer.p();
                int chromaRed = buffer.p();
                int chromaBlue = buffer.p();
                int alpha = buffer.p();
                // YCbCr to RGB with chroma centred on 128. For example, luma 200 with both chroma
                // values at 128 gives grey 200,200,200.
                double y = (double) luma;
                double cr = (double) (chromaRed - 128);
                double cb = (double) (chromaBlue - 128);
                int red = (int) (1.402 * cr + y);
                int green = (int) (y - 0.34414 * cb - cr * 0.71414);
                int blue = (int) (cb * 1.772 + y);
                // Each channel is clamped to 0..255 and packed as ARGB, with alpha in the top
                // byte.
                this.state.colors[index] = ht0.n(green, 0, 255) << 8
                        | (ht0.n(red, 0, 255) << 16 | alpha << 24)
                        | ht0.n(blue, 0, 255);
            }

            this.state.hasPalette = true;

        }
    }

    public static final class DecoderState {
        public int bitmapHeight;
        public int bitmapWidth;
        public int bitmapX;
        public int bitmapY;
        public final int[] colors;
        public final ys0 data;
        public boolean hasPalette;
        public int windowHeight;
        public int windowWidth;

        public DecoderState() {
            this.data = new ys0();
            // 256 entries cover every one-byte palette index.
            this.colors = new int[256];
        }

        public void reset() {
            this.windowWidth = 0;
            this.windowHeight = 0;
            this.bitmapX = 0;
            this.bitmapY = 0;
            this.bitmapWidth = 0;
            this.bitmapHeight = 0;
            this.data.w(0);
            this.hasPalette = false;
        }
    }

}
