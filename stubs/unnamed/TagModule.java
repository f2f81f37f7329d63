// Stand-in for the ads SDK's module that provides the set of tag sources.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class TagModule {
    /** The source, registered on the executor. */
    public static Set<Registration<TagSource>> provideTagSet(TagSource source, TaskExecutor executor) {
        return Collections.singleton(new Registration<>(source, executor));
    }
}
