/* Stand-in for the Kotlin runtime check that DeferredRemoveRunnable calls. */
package unnamed;

public final class StringAppender {
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
