// Stand-in for the protobuf runtime's list of strings that may be held as bytes.
package unnamed;

import com.google.android.gms.internal.ads.zzgjf;

import java.util.List;

public interface LazyStringList extends List {
    void addByteString(zzgjf bytes);

    List<?> getUnderlyingList();

    /** The element as it is held, a String or bytes. */
    Object getRaw(int index);

    LazyStringList asUnmodifiable();
}
