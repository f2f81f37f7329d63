// Stand-in for the ads SDK's tracked event (a plain stand-in).
package unnamed;

public class Event {
}
