// Stand-in for the dependency-injection null checks.
package unnamed;

import java.util.Objects;

public final class NullChecks {
    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
