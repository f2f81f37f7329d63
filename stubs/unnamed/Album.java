// Stand-in for Matisse's Album (com.zhihu.matisse, not served): the picker shows one album, all the
// device's images, so an Album carries nothing but its place in a Bundle.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Album implements Parcelable {
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album();
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
