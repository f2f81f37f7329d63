// Stand-in for the media player's internal factory of playlist parsers.
package unnamed;

public interface PlaylistParserFactory {
    Loadable.Parser<Playlist> createPlaylistParser(MasterPlaylist masterPlaylist);

    Loadable.Parser<Playlist> createPlaylistParser();
}
