// Stand-in for the ads SDK's internal base of binder stubs (a plain stand-in).
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub {
    public final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
    }

    /** Handles one transaction; false for a code it does not know. */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
