// Stand-in for the media player's window of a timeline.
package unnamed;

public class WindowInfo {
    public boolean isPlaceholder;
}
