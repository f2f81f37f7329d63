/*
 * Protocol-buffer-style message with four fields, whose shared default instance is registered by
 * class when the class loads. setContent stores a bytes value and marks its field present in the
 * zze bit set, and dynamicMethod answers the runtime's requests by numeric code.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgjf;

public final class ContentInfoProto extends ProtoMessage<ContentInfoProto, ContentInfoBuilder> implements ProtoMessageOrBuilder {
    public static final ContentInfoProto DEFAULT_INSTANCE;
    // field names are referenced by the message info, so they keep their names
    public int zze;
    public int zzf;
    public String zzg = "";
    public zzgjf zzh = zzgjf.zzb;

    static {
        ContentInfoProto contentInfoProto = new ContentInfoProto();
        DEFAULT_INSTANCE = contentInfoProto;
        ProtoMessage.defaultInstanceMap.put(ContentInfoProto.class, contentInfoProto);
    }

    public static void setContent(ContentInfoProto message, zzgjf bytes) {
        // Throws NullPointerException on null before the message is changed; the value 4 then
        // records that this field is set.
        bytes.getClass();
        message.zze |= 4;
        message.zzh = bytes;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes map to answers: 1 gives the byte 1, 3 the message info, 4 a new message, 5 a new
        // builder and 6 the default instance. Code 2 and all other codes give null.
        int i2 = method - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ContentInfoBuilder(null);
            }
            return new ContentInfoProto();
        }
        Object[] objArr = {"", "", FieldType.INSTANCE, "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
    }
}
