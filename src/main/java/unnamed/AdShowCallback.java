package unnamed;

/**
 * Passes config.a.a to the wrapper's zzs() target when both are non-null. viewState is then
 * updated in every case.
 */
public final class AdShowCallback implements iy2 {

    public final qo3 config;
    public final zw2 adWrapper;
    public final xr2 viewState;

    public AdShowCallback(qo3 config, zw2 adWrapper, xr2 viewState) {
        this.config = config;
        this.adWrapper = adWrapper;
        this.viewState = viewState;
    }

    @Override
    public final void A(boolean shown) {
        qo3 config = this.config;
        zw2 adWrapper = this.adWrapper;
        xr2 viewState = this.viewState;
        if (config.a.a != null && adWrapper.zzs() != null) {
            adWrapper.zzs().b5(config.a.a);
        }
        viewState.a(viewState.q);
    }
}
