// Stand-in for the ads SDK's internal parcel helpers.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    /** A parcelable written after a flag int: 0 for null. */
    public static <T> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
