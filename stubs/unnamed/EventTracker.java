// Stand-in for the ads SDK's event tracker (a plain stand-in).
package unnamed;

public class EventTracker<S> {
    public EventTracker(Clock clock, TaskExecutor executor, S store, TrackerConfig config) {
    }
}
