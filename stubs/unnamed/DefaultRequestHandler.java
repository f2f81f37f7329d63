// Stand-in for the ads SDK's handler of ad load requests (a plain stand-in).
package unnamed;

public abstract class DefaultRequestHandler implements RequestHandler {
    public abstract void handle(LoadTarget target, LoadRequest request);
}
