// Stand-in for the media player's internal factory of playlist parsers.
package unnamed;

public interface ko0 {
    ds0.a<io0> a(go0 masterPlaylist);

    ds0.a<io0> b();
}
