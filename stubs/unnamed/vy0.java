// Stand-in for the ads SDK's internal log.
package unnamed;

import android.util.Log;

public final class vy0 {
    public static void e(String message) {
        Log.e("Ads", message);
    }
}
