// Stand-in for the ads SDK's content request with a tag, a source and two settings.
package unnamed;

public class BasicContentRequest implements ContentRequest {
    public final String tag;
    public final ContentSource source;
    public final Object primaryValue;
    public final Object secondaryValue;

    public BasicContentRequest(String tag, ContentSource source, Object primaryValue, Object secondaryValue) {
        this.tag = tag;
        this.source = source;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
