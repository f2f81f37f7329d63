// Stand-in for the ads SDK's settings options (a plain stand-in).
package unnamed;

public class SettingsOptions {
}
