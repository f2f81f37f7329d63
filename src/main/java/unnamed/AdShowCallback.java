package unnamed;

/**
 * Passes config.a.a to the wrapper's zzs() target when both are non-null. viewState is then
 * updated in every case.
 */
public final class AdShowCallback implements AdShownListener {

    public final AdConfiguration config;
    public final AdWrapper adWrapper;
    public final AdViewState viewState;

    public AdShowCallback(AdConfiguration config, AdWrapper adWrapper, AdViewState viewState) {
        this.config = config;
        this.adWrapper = adWrapper;
        this.viewState = viewState;
    }

    @Override
    public final void A(boolean shown) {
        AdConfiguration config = this.config;
        AdWrapper adWrapper = this.adWrapper;
        AdViewState viewState = this.viewState;
        if (config.a.a != null && adWrapper.zzs() != null) {
            adWrapper.zzs().b5(config.a.a);
        }
        viewState.a(viewState.q);
    }
}
