package unnamed;

public final class ProfileFlagSupplier implements Supplier {
    public static final ProfileFlagSupplier INSTANCE = new ProfileFlagSupplier();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.longFlag;
        return FeatureFlags.instance.get().readValue();
    }
}
