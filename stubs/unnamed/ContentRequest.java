// Stand-in for the ads SDK's content request (a plain stand-in).
package unnamed;

public interface ContentRequest {
}
