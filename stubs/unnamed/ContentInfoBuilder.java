// Stand-in for the ads SDK's builder of its content info message (a plain stand-in).
package unnamed;

public class ContentInfoBuilder {
    public ContentInfoBuilder(Object unused) {
    }
}
