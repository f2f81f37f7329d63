/*
 * Supplier whose get reads the current value from the experiment flags' supplier on every call.
 */
package unnamed;

public final class ExperimentFlagSupplier implements Supplier {
    public static final ExperimentFlagSupplier INSTANCE = new ExperimentFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return ExperimentFlags.instance.supplier.get().readValue();
    }
}
