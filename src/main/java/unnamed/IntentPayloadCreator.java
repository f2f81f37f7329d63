package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an IntentPayload from a parcel written as an object header followed by tagged fields.
 */
public final class IntentPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Intent intent = null;
        IBinder iBinder = null;
        boolean z = false;
        // Fields may arrive in any order. Absent fields keep null or false. Unknown ids are
        // skipped, so extra fields from a newer writer do not break reading.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the field header as the field id. The full header
            // goes to the helpers, which read the field length from it.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    intent = SafeParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    break;
                case 10:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 11:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks the loop stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentPayload(str, str2, str3, str4, str5, str6, str7, intent, iBinder, z);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array of length i with every slot null.
        return new IntentPayload[i];
    }
}
