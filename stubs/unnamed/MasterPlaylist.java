// Stand-in for the media player's internal master playlist (a plain stand-in).
package unnamed;

public class MasterPlaylist {
}
