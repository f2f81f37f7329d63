// Stand-in for the ads SDK's helpers: null checks, and error results as Play services statuses.
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class AdsUtils {
    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }

    public static Status createError(int code, String message, PendingIntent resolution) {
        return new Status(code, message, resolution);
    }
}
