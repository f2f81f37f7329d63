/*
 * Mutable holder for one boolean, which starts false.
 */
package unnamed;

public final class Flag<T> {
    public boolean enabled;

    public Flag() {
    }
}
