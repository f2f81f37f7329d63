package unnamed;

import android.os.RemoteException;

/**
 * Returns e(), then d(), and otherwise an empty string, so the result is never null.
 */
public final class StringResultReader implements up2 {

    public static final StringResultReader INSTANCE = new StringResultReader();

    public StringResultReader() {
    }

    @Override
    public final Object a(oy2 source) throws RemoteException {
        String primary = source.e();
        if (primary != null) {
            return primary;
        } else {
            String fallback = source.d();
            return fallback != null ? fallback : "";
        }
    }
}
