// Stand-in for the ads SDK's provider of its configuration (a plain stand-in).
package unnamed;

public abstract class DelegateProvider implements Provider<AppConfig> {
    public abstract AppConfig provideConfig();
}
