package unnamed;

/**
 * Every call passes the shared x81.a to sg4.v2 and then returns that same instance.
 */
public final class LazyValueSupplier implements cj5 {

    public LazyValueSupplier(dp4 owner) {

    }

    @Override
    public final Object a() {
        x81 value = x81.a;
        sg4.v2(value);
        return value;
    }
}
