/*
 * Timeline wrapper that fills periods and windows from the wrapped timeline, then marks each
 * result as a placeholder.
 */
package unnamed;

public final class DelegatingTimeline extends ForwardingTimeline {
    public DelegatingTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        this.delegate.getPeriod(periodIndex, period, setIds);
        // Must come after the delegate call, which fills this same period object and could
        // otherwise reset the flag.
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
        this.delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }
}
