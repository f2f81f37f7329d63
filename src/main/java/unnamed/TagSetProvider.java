/*
 * Factory that asks TagModule for a tag set built from the source the provider supplies.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class TagSetProvider implements Factory {
    public final Provider<TagSource> sourceProvider;

    public TagSetProvider(TagModule module, Provider<TagSource> sourceProvider, Provider<Executor> executorProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        TagSource source = this.sourceProvider.get();
        // The executor is TaskExecutors.DEFAULT, not one from a provider.
        TaskExecutor executor = TaskExecutors.DEFAULT;
        NullChecks.requireNonNull(executor);
        Set set = TagModule.provideTagSet(source, executor);
        // A null set throws here instead of reaching the caller.
        NullChecks.requireNonNull(set);
        return set;
    }
}
