package unnamed;

/**
 * Mutable boolean holder. enabled starts false.
 */
public final class Flag {
    public boolean enabled;

    public Flag() {
    }
}
