// Stand-in for the Play services feature flags (a plain stand-in).
package unnamed;

public final class FeatureFlags {
    public static Supplier<Flags.Value> instance;
}
