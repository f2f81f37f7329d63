// Stand-in for the ads SDK's source of content (a plain stand-in).
package unnamed;

public class ContentSource {
    public SourceSettings settings;
}
