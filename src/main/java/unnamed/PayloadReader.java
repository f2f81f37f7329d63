/*
 * Holds timestamp state and a scratch buffer for reading payloads; the three timestamps start at
 * -9223372036854775807. readHeader empties the scratch buffer, marks the header as read, moves the
 * input's peek position back to 0 and returns 0.
 */
package unnamed;

public final class PayloadReader {
    public boolean headerRead;
    public boolean sampleRead;
    public boolean seekPending;
    public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
    public long firstTimestampUs = -9223372036854775807L;
    public long lastTimestampUs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;
    public final ParsableByteArray scratch = new ParsableByteArray();

    public final int readHeader(ExtractorInput extractorInput) {
        this.scratch.reset(Id3Utils.EMPTY_BYTE_ARRAY);
        this.headerRead = true;
        extractorInput.peekPosition = 0;
        return 0;
    }
}
