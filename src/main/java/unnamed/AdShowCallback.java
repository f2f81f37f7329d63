package unnamed;

/**
 * Passes config.parts.value to the wrapper's target when both are non-null. viewState is then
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
    public final void onAdShown(boolean shown) {
        if (config.parts.value != null && adWrapper.getTarget() != null) {
            adWrapper.getTarget().accept(config.parts.value);
        }
        viewState.update(viewState.current);
    }
}
