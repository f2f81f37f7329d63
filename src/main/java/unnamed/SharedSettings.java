/*
 * Gives out one process-wide SharedSettings, which it creates on first request.
 */
package unnamed;

public final class SharedSettings {
    public static SharedSettings instance;
    public float density = 0.0f;
    public SettingsConfig config;
    public SettingsOptions options;

    public SharedSettings(SettingsProvider provider, SettingsModule module) {
    }

    public static SharedSettings getInstance() {
        // The instance is created on the first call and later calls return it. The provider and
        // module passed to the constructor are built only at that point.
        if (instance == null) {
            SettingsModule module = new SettingsModule();
            SettingsProvider provider = new SettingsProvider();
            instance = new SharedSettings(provider, module);
        }
        return instance;
    }
}
