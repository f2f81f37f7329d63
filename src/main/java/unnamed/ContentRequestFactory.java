/*
 * Builds a BasicContentRequest from a fixed tag and the two values held in the source's settings.
 * The enabled flag decides whether the request also carries the source itself.
 */
package unnamed;

public final class ContentRequestFactory implements ContentRequestSource {
    public final boolean enabled;
    public final String tag;
    public final ContentSource source;

    public ContentRequestFactory(ContentSource source, String tag, boolean enabled) {
        this.source = source;
        this.tag = tag;
        this.enabled = enabled;
    }

    @Override
    public final ContentRequest create() {
        // Even when enabled is false, settings are still read from source on the next line, so
        // source must not be null.
        ContentSource requestSource = this.enabled ? this.source : null;
        SourceSettings settings = this.source.settings;
        return new BasicContentRequest(this.tag, requestSource, settings.primaryValue, settings.secondaryValue);
    }
}
