// Stand-in for the ads SDK's registry of flags (a plain stand-in).
package unnamed;

public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
}
