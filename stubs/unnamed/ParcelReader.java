// Stand-in for the ads SDK's parcel reader: the same helpers as SupportUtils, some under other
// names.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReader extends SupportUtils {
    /** Reads an object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }
}
