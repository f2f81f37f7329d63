/*
 * Factory that builds a new EventSession on every get from the context, the registration set and
 * the config. The set and config providers are cast to LazyProvider and DelegateProvider, so any
 * other provider type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ContextSetFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Set<Registration<Event>>> setProvider;
    public final Provider<AppConfig> configProvider;

    @Override
    public final Object get() {
        return new EventSession(this.contextProvider.get(), ((LazyProvider) this.setProvider).get(), ((DelegateProvider) this.configProvider).provideConfig());
    }

    public ContextSetFactory(Provider<Context> contextProvider, Provider<Set<Registration<Event>>> setProvider, Provider<AppConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.configProvider = configProvider;
    }
}
