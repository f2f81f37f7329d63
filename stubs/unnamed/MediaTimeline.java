// Stand-in for the media player's timeline: its windows and periods.
package unnamed;

public abstract class MediaTimeline {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract int getFirstWindowIndex(boolean shuffle);

    public abstract int getLastWindowIndex(boolean shuffle);

    public abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle);

    public abstract int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    /** Fills period with the period at the index. */
    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    /** Fills window with the window at the index. */
    public abstract WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs);
}
