package unnamed;

import android.os.RemoteException;

/**
 * Returns primaryString(), then fallbackString(), and otherwise an empty string, so the result is
 * never null.
 */
public final class StringResultReader implements SourceReader {

    public static final StringResultReader INSTANCE = new StringResultReader();

    public StringResultReader() {
    }

    @Override
    public final Object read(StringSource source) throws RemoteException {
        String primary = source.primaryString();
        if (primary != null) {
            return primary;
        } else {
            String fallback = source.fallbackString();
            return fallback != null ? fallback : "";
        }
    }
}
