/*
 * Factory that builds a PairedData from a fresh get on each of its two providers.
 */
package unnamed;

public final class PairedDataProvider implements Factory {
    public final Provider<DataComponent> dataProvider;
    public final Provider<RequestComponent> requestProvider;

    public PairedDataProvider(Provider<DataComponent> dataProvider, Provider<RequestComponent> requestProvider) {
        this.dataProvider = dataProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final Object get() {
        // requestProvider must be a RequestComponentProvider at runtime, or this cast throws
        // ClassCastException.
        return new PairedData(dataProvider.get(), ((RequestComponentProvider) requestProvider).get());
    }
}
