// Stand-in for the media player's internal parsed playlist (a plain stand-in).
package unnamed;

public class Playlist {
}
