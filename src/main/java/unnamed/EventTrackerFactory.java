/*
 * Factory that builds a new EventTracker on every get. The clock and executor come from plain
 * providers, while the config and store providers are cast to TrackerConfigFactory and
 * EventStoreFactory, so other provider types fail with ClassCastException.
 */
package unnamed;

public final class EventTrackerFactory implements Factory {
    public final Provider<Clock> clockProvider;
    public final Provider<TaskExecutor> executorProvider;
    public final Provider<TrackerConfig> configProvider;
    public final Provider<EventStore> storeProvider;

    @Override
    public final Object get() {
        Clock clock = this.clockProvider.get();
        TaskExecutor executor = this.executorProvider.get();
        TrackerConfig config = ((TrackerConfigFactory) this.configProvider).get();
        EventStore store = ((EventStoreFactory) this.storeProvider).get();
        // The constructor takes the store before the config, which is the reverse of the order
        // they are fetched above.
        return new EventTracker<>(clock, executor, store, config);
    }

    public EventTrackerFactory(Provider<Clock> clockProvider, Provider<TaskExecutor> executorProvider, Provider<TrackerConfig> configProvider, Provider<EventStore> storeProvider) {
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }
}
