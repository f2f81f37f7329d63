// Stand-in for the Kotlin runtime helpers that the decompiled code calls: equality and null checks.
package unnamed;

import java.util.Objects;

public final class ResultKt {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }
}
