// Stand-in for the ads SDK's app configuration (a plain stand-in).
package unnamed;

public class AppConfig {
    public Object payload;
}
