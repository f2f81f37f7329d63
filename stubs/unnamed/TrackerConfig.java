// Stand-in for the ads SDK's configuration of the event tracker (a plain stand-in).
package unnamed;

public class TrackerConfig {
}
