// Stand-in for the media player's internal stream key (a plain stand-in).
package unnamed;

public class StreamKey {
}
