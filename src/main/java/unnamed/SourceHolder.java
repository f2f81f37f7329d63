package unnamed;

/**
 * Holds a single oo4 that is fixed at construction.
 */
public final class SourceHolder {
    public final oo4 source;

    public SourceHolder(oo4 source) {
        this.source = source;
    }
}
