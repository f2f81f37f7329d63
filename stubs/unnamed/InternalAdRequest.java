// Stand-in for the ads SDK's internal ad request (a plain stand-in).
package unnamed;

public class InternalAdRequest {
    public Object requestInfo;
}
