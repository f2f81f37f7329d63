// Stand-in for the ads SDK's provider of the event tracker's configuration (a plain stand-in).
package unnamed;

public abstract class TrackerConfigFactory implements Provider<TrackerConfig> {
}
