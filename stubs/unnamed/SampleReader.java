// Stand-in for the media player's AC-3 sample reader. The elementary stream parser is not rebuilt:
// it takes the bytes it is given and emits no sample.
package unnamed;

public class SampleReader {
    public final String language;
    public ExtractorOutput output;
    public long timeUs;

    public SampleReader(String language) {
        this.language = language;
    }

    public void createTracks(ExtractorOutput output, PesReader.PesTrackInfo trackInfo) {
        this.output = output;
    }

    public void consume(ParsableByteArray data) {
        data.skipBytes(data.bytesLeft());
    }

    public void seek() {
    }
}
