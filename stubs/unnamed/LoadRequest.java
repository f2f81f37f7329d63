// Stand-in for the ads SDK's ad load request (a plain stand-in).
package unnamed;

public class LoadRequest {
    public Object config;
}
