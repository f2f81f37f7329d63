// Stand-in for the Google Mobile Ads SDK's internal logger: writes to the log.
package unnamed;

import android.util.Log;

public final class AdsSdkLog {
    public static void e(String message) {
        Log.e("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
