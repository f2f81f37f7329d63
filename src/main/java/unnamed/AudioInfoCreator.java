/*
 * Parcelable creator that rebuilds AudioInfo objects from a Parcel and allocates AudioInfo arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioInfo[size];
    }
}
