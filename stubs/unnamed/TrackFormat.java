// Stand-in for the media player's format of a track.
package unnamed;

public class TrackFormat {
    public String language;
    public String mimeType;
    public int selectionFlags;
    public int channelCount;
    public int sampleRate;
    public int bitrate;
}
