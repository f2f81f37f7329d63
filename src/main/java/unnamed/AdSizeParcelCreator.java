/*
 * Rebuilds an AdSizeParcel from a SafeParcel-encoded parcel. It reads fields by id until the end
 * position given by the object header, skips unknown ids and then checks that it finished exactly
 * at that end. A field that is absent keeps its default of null, 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdSizeParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    String format = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int height = 0;
    int width = 0;
    boolean bool2 = false;
    boolean bool3 = false;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of a SafeParcel field header are the field id, which the char cast
      // extracts.
      switch ((char)header)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case '\006': 
        bool3 = SafeParcelReader.readBoolean(parcel, header);
        break;
      case '\005': 
        bool2 = SafeParcelReader.readBoolean(parcel, header);
        break;
      case '\004': 
        width = SafeParcelReader.readInt(parcel, header);
        break;
      case '\003': 
        // Id 3 is height and id 4 is width, passed to the constructor in that order.
        height = SafeParcelReader.readInt(parcel, header);
        break;
      case '\002': 
        format = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AdSizeParcel(format, height, width, bool2, bool3);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AdSizeParcel[size];
  }
}
