package unnamed;

/**
 * Holds a single ValueSource that is fixed at construction.
 */
public final class SourceHolder {
    public final ValueSource source;

    public SourceHolder(ValueSource source) {
        this.source = source;
    }
}
