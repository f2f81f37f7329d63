// Stand-in for the ads SDK's log.
package unnamed;

public final class AdLog {
    public static void error(String message) {
        android.util.Log.e("Ads", message);
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
