/*
 * Supplier whose get reads the current value from the config flags' supplier on every call.
 */
package unnamed;

public final class ConfigFlagSupplier implements Supplier {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return ConfigFlags.instance.supplier.get().readValue();
    }
}
