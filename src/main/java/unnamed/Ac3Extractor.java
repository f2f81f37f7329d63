/*
 * Reads a stream of frames by copying up to 2786 bytes at a time into one reused buffer and
 * passing each chunk to a single SampleReader, which keeps all parsing state. init must run first:
 * it creates the reader's one track, ends track registration and reports an unseekable map. seek
 * clears the first-sample flag, so the next read restarts the reader's clock at timeOffsetUs.
 * sniff is a separate check that skips leading tags and then looks for four back-to-back frames,
 * each found by a size computed from its own header.
 */
package unnamed;

import java.io.IOException;

public final class Ac3Extractor implements Extractor {
    public static final int ID3_TAG = Id3Utils.toIntegerCode("");
    public boolean hasReadFirstSample;
    public final SampleReader reader = new SampleReader(null);
    public final ParsableByteArray buffer = new ParsableByteArray(2786);
    public final long timeOffsetUs = 0L;

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.reader.createTracks(extractorOutput, new PesReader.PesTrackInfo(Integer.MIN_VALUE, 0, 1));
        extractorOutput.endTracks();
        extractorOutput.seekMap(new SeekMaps.UnseekableMap(-9223372036854775807L, 0L));
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException, InterruptedException {
        // A read may fill fewer than 2786 bytes, so the limit below holds the reader to the bytes
        // actually read; -1 at end of input is passed straight back.
        int bytesRead = extractorInput.read(this.buffer.data, 0, 2786);
        if (bytesRead == -1) {
            return -1;
        }
        this.buffer.setPosition(0);
        this.buffer.setLimit(bytesRead);
        if (!this.hasReadFirstSample) {
            this.reader.timeUs = this.timeOffsetUs;
            this.hasReadFirstSample = true;
        }
        this.reader.consume(this.buffer);
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.hasReadFirstSample = false;
        this.reader.seek();
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException, InterruptedException {
        int frameSize;
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPosition = 0;
        while (true) {
            extractorInput.peekFully(scratch.data, 0, 10, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                break;
            }
            // Skips bytes 3 to 5 of the 10-byte tag header so the synch-safe length comes from
            // bytes 6 to 9; each tag then spans 10 bytes plus that length.
            scratch.skipBytes(3);
            int tagLength = scratch.readSynchSafeInt();
            startPosition += 10 + tagLength;
            extractorInput.advancePeekPosition(tagLength, false);
        }
        // Peeking restarts at the stream start and jumps past all the tags found, so the frame
        // search begins at startPosition.
        extractorInput.peekPosition = 0;
        extractorInput.advancePeekPosition(startPosition, false);
        int headerPosition = startPosition;
        int validFramesCount = 0;
        while (true) {
            extractorInput.peekFully(scratch.data, 0, 6, false);
            scratch.setPosition(0);
            if (scratch.readUnsignedShort() == 2935) {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    return true;
                }
                byte[] header = scratch.data;
                if (header.length < 6) {
                    frameSize = -1;
                } else {
                    // If the top five bits of byte 5 equal 16, bytes 2 and 3 hold an 11-bit count:
                    // low bits 1 and 32 give (256 + 32 + 1) * 2 = 578 bytes. Otherwise Ac3Util
                    // works the size out from the top two bits and the low six bits of byte 4.
                    boolean isEac3 = ((header[5] & 255) >> 3) == 16;
                    if (isEac3) {
                        frameSize = (((header[2] & 7) << 8 | (header[3] & 255)) + 1) * 2;
                    } else {
                        int sampleRateCode = (header[4] & 192) >> 6;
                        frameSize = Ac3Util.getFrameSize(sampleRateCode, header[4] & 63);
                    }
                }
                if (frameSize == -1) {
                    return false;
                }
                // Six header bytes are already peeked, so this lands where the next frame should
                // begin.
                extractorInput.advancePeekPosition(frameSize - 6, false);
            } else {
                // With no sync value here, the scan moves one byte further on and the run of
                // frames starts again at zero; it gives up once 8192 bytes past the tags have been
                // tried.
                extractorInput.peekPosition = 0;
                headerPosition++;
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }
                extractorInput.advancePeekPosition(headerPosition, false);
                validFramesCount = 0;
            }
        }
    }

    @Override
    public final void release() {
    }
}
