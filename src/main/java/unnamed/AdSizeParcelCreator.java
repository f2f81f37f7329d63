package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdSizeParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    String str = null;
    // The value read here is the end position; fields are read until the parcel reaches it.
    int n = SafeParcelReader.validateObjectHeader(paramParcel);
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
        SafeParcelReader.skipUnknownField(paramParcel, m);
        break;
      case '\006': 
        bool3 = SafeParcelReader.readBoolean(paramParcel, m);
        break;
      case '\005': 
        bool2 = SafeParcelReader.readBoolean(paramParcel, m);
        break;
      case '\004': 
        k = SafeParcelReader.readInt(paramParcel, m);
        break;
      case '\003': 
        j = SafeParcelReader.readInt(paramParcel, m);
        break;
      case '\002': 
        str = SafeParcelReader.createString(paramParcel, m);
      }
    }
    SafeParcelReader.ensureAtEnd(paramParcel, n);
    return new AdSizeParcel(str, j, k, bool2, bool3);
  }
  
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new AdSizeParcel[paramInt];
  }
}
