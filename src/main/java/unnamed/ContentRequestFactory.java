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
        ContentSource source = this.source;
        String str = this.tag;
        boolean z = this.enabled;
        // A disabled factory builds requests without a source. The settings are still read from
        // the source, so it must not be null either way.
        ContentSource requestSource = z ? source : null;
        SourceSettings settings = source.settings;
        return new BasicContentRequest(str, requestSource, settings.primaryValue, settings.secondaryValue);
    }
}
