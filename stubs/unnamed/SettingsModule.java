// Stand-in for the ads SDK's module of settings (a plain stand-in).
package unnamed;

public class SettingsModule {
}
