package unnamed;

/**
 * Every call passes SharedInstance.instance to ValueChecks.check and then returns that same instance.
 */
public final class LazyValueSupplier implements ValueSupplier {

    public LazyValueSupplier(SupplierOwner owner) {

    }

    @Override
    public final Object get() {
        SharedInstance value = SharedInstance.instance;
        ValueChecks.check(value);
        return value;
    }
}
