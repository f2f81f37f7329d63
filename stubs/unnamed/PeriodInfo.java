// Stand-in for the media player's period of a timeline.
package unnamed;

public class PeriodInfo {
    public boolean isPlaceholder;
}
