package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Dispatches incoming transactions by code: 1 calls d(), 2 calls F(int), and 3 calls r() with a
 * AdErrorParcel read from the parcel.
 */
public abstract class RewardedAdLoadCallbackStub extends BinderStub implements RewardedAdLoadCallback {
    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean Y4(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Unknown codes return false and write nothing to the reply.
                    return false;
                }
                r(ParcelCodec.a(parcel, AdErrorParcel.CREATOR));
            } else {
                F(parcel.readInt());
            }
        } else {
            d();
        }
        // Only handled codes reach here and mark the reply as successful.
        parcel2.writeNoException();
        return true;
    }
}
