package unnamed;

/**
 * Every call passes SharedInstance.instance to ValueChecks.check and then returns that same instance.
 */
public final class SharedInstanceSupplier implements ValueSupplier {

    /**
     * The owner is not kept; every get() reads the shared instance directly.
     */
    public SharedInstanceSupplier(SupplierOwner owner) {

    }

    @Override
    public final Object get() {
        SharedInstance value = SharedInstance.instance;
        ValueChecks.check(value);
        return value;
    }
}
