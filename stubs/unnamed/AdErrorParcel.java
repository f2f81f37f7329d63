// Stand-in for the ads SDK's internal parcelable ad error (a plain stand-in).
package unnamed;

import android.os.Parcelable;

public class AdErrorParcel {
    public static Parcelable.Creator<AdErrorParcel> CREATOR;
}
