// Stand-in for the ads SDK's source of content requests (a plain stand-in).
package unnamed;

public interface ContentRequestSource {
    ContentRequest create();
}
