// Stand-in for the ads SDK's log.
package unnamed;

public final class Log {
    public static void error(String message) {
        android.util.Log.e("Ads", message);
    }
}
