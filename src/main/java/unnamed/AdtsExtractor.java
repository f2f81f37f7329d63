package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {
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
    public final void seek(long j, long j2) {
        this.hasReadFirstSample = false;
        this.reader.seek();
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) throws IOException, InterruptedException {
        int i;
        ParsableByteArray parsableByteArray = new ParsableByteArray(10);
        int i2 = 0;
        while (true) {
            extractorInput.peekFully(parsableByteArray.data, 0, 10, false);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt24() != ID3_TAG) {
                break;
            }
            parsableByteArray.skipBytes(3);
            int tagLength = parsableByteArray.readSynchSafeInt();
            i2 += 10 + tagLength;
            extractorInput.advancePeekPosition(tagLength, false);
        }
        extractorInput.peekPosition = 0;
        extractorInput.advancePeekPosition(i2, false);
        int i3 = i2;
        int i4 = 0;
        while (true) {
            extractorInput.peekFully(parsableByteArray.data, 0, 6, false);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedShort() == 2935) {
                i4++;
                if (i4 >= 4) {
                    return true;
                }
                byte[] bArr = parsableByteArray.data;
                if (bArr.length < 6) {
                    i = -1;
                } else {
                    boolean z = ((bArr[5] & 255) >> 3) == 16;
                    if (z) {
                        i = (((bArr[2] & 7) << 8 | (bArr[3] & 255)) + 1) * 2;
                    } else {
                        int i5 = (bArr[4] & 192) >> 6;
                        int i6 = bArr[4];
                        i = AdtsUtil.getFrameSize(i5, i6 & 63);
                    }
                }
                if (i == -1) {
                    return false;
                }
                extractorInput.advancePeekPosition(i - 6, false);
            } else {
                extractorInput.peekPosition = 0;
                i3++;
                if (i3 - i2 >= 8192) {
                    return false;
                }
                extractorInput.advancePeekPosition(i3, false);
                i4 = 0;
            }
        }
    }

    @Override
    public final void release() {
    }
}
