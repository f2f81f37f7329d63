// Stand-in for the ads SDK's provider of the event store (a plain stand-in).
package unnamed;

public abstract class EventStoreFactory implements Provider<EventStore> {
}
