package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSizeParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    String str = null;
    // The value read here is the end position; fields are read until the parcel reaches it.
    int n = ParcelReader.readHeader(paramParcel);
    int j = 0;
    int k = 0;
    boolean bool2 = false;
    boolean bool3 = false;
    while (paramParcel.dataPosition() < n)
    {
      int m = paramParcel.readInt();
      // The (char) cast keeps the low 16 bits of the field header as the id. Unknown ids are
      // skipped. Missing fields keep null, 0 or false.
      switch ((char)m)
      {
      default: 
        ParcelReader.skipField(paramParcel, m);
        break;
      case '\006': 
        bool3 = ParcelReader.readBoolean(paramParcel, m);
        break;
      case '\005': 
        bool2 = ParcelReader.readBoolean(paramParcel, m);
        break;
      case '\004': 
        k = ParcelReader.readInt(paramParcel, m);
        break;
      case '\003': 
        j = ParcelReader.readInt(paramParcel, m);
        break;
      case '\002': 
        str = ParcelReader.readString(paramParcel, m);
      }
    }
    ParcelReader.ensureAtEnd(paramParcel, n);
    return new AdSizeParcel(str, j, k, bool2, bool3);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new AdSizeParcel[paramInt];
  }
}
