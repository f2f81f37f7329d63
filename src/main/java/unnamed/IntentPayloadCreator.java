/*
 * Rebuilds an IntentPayload from a parcel written in the SafeParcel field layout. It reads one
 * field header at a time until the object's end offset. The header's field id picks one of ten
 * slots: seven strings, an Intent, a binder and a boolean. Any id it does not recognize is
 * skipped, so newer writers can add fields. Fields missing from the parcel keep their defaults of
 * null or false, and the ten slots go to the IntentPayload constructor in id order.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position at which this object's data
        // ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Intent intent = null;
        IBinder binder = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id. The
            // full header is still passed on so the reader can find the field's size.
            switch ((char) header) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                case 10:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 11:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not stop exactly at end, which catches a corrupt or mismatched
        // layout.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentPayload(str, str2, str3, str4, str5, str6, str7, intent, binder, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array of length size with every slot null.
        return new IntentPayload[size];
    }
}
