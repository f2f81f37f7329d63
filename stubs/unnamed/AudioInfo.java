// Stand-in for a library's internal parcelable audio information (a plain stand-in).
package unnamed;

import android.os.Parcel;

public class AudioInfo {
    public AudioInfo(Parcel parcel) {
    }
}
