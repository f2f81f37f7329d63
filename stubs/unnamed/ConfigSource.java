// Stand-in for the ads SDK's source of a load configuration (a plain stand-in).
package unnamed;

public class ConfigSource {
    public Object config;
}
