// Stand-in for the ads SDK's handler of ad load requests (a plain stand-in).
package unnamed;

public interface RequestHandler {
}
