// Stand-in for the media player's internal decoded subtitle.
package unnamed;

public interface Subtitle {
}
