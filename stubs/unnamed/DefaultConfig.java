// Stand-in for the ads SDK's default configuration (a plain stand-in).
package unnamed;

public class DefaultConfig {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}
