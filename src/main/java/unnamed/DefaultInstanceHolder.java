/*
 * Holds DefaultConfig.INSTANCE, which it reads once when constructed.
 */
package unnamed;

public final class DefaultInstanceHolder {
    public final DefaultConfig instance;

    public DefaultInstanceHolder() {
        this.instance = DefaultConfig.INSTANCE;
    }
}
