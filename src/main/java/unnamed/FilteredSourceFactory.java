/*
 * Decorates another playlist parser factory so that every parser it hands out filters its output
 * by the stream keys fixed at construction.
 */
package unnamed;

import java.util.List;

/**
 * Both createPlaylistParser() forms wrap the upstream result in FilteringParser with the same stream keys.
 */
public final class FilteredSourceFactory implements PlaylistParserFactory {
    public final PlaylistParserFactory upstream;
    public final List<StreamKey> streamKeys;

    public FilteredSourceFactory(PlaylistParserFactory upstream, List<StreamKey> streamKeys) {
        this.upstream = upstream;
        this.streamKeys = streamKeys;
    }

    @Override
    public Loadable.Parser<Playlist> createPlaylistParser(MasterPlaylist masterPlaylist) {
        // The master playlist goes to upstream unchanged; only the parser that comes back is
        // wrapped.
        return new FilteringParser<>(upstream.createPlaylistParser(masterPlaylist), streamKeys);
    }

    @Override
    public Loadable.Parser<Playlist> createPlaylistParser() {
        return new FilteringParser<>(upstream.createPlaylistParser(), streamKeys);
    }
}
