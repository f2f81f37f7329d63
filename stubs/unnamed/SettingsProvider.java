// Stand-in for the ads SDK's provider of settings (a plain stand-in).
package unnamed;

public class SettingsProvider {
}
