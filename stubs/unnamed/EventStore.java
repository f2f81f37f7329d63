// Stand-in for the ads SDK's store of tracked events (a plain stand-in).
package unnamed;

public class EventStore {
}
