// Stand-in for the media player's receiver of an extractor's tracks and seek map.
package unnamed;

public interface ExtractorOutput {
    void endTracks();

    void seekMap(SeekMap seekMap);
}
