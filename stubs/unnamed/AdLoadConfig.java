// Stand-in for the ads SDK's configuration of an ad load (a plain stand-in).
package unnamed;

public class AdLoadConfig {
    public Object adFormat;
}
