// Stand-in for the Google Mobile Ads SDK's internal logger: writes to the log.
package unnamed;

import android.util.Log;

public final class AdsSdkLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
