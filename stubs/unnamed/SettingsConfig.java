// Stand-in for the ads SDK's settings configuration (a plain stand-in).
package unnamed;

public class SettingsConfig {
}
