package unnamed;

public final class DelegatingTimeline extends ForwardingTimeline {
    public DelegatingTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final PeriodInfo getPeriod(int i, PeriodInfo period, boolean z) {
        this.delegate.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final WindowInfo getWindow(int i, WindowInfo window, long j) {
        this.delegate.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }
}
