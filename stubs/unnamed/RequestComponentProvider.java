// Stand-in for the ads SDK's provider of a request component (a plain stand-in).
package unnamed;

public abstract class RequestComponentProvider implements Provider<RequestComponent> {
}
