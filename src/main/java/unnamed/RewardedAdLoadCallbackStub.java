/*
 * Receives binder calls for a rewarded ad load callback and turns each into one call on the
 * abstract callback methods that subclasses supply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Dispatches incoming transactions by code: 1 calls onRewardedAdLoaded(), 2 calls
 * onRewardedAdFailedToLoad(int), and 3 calls onRewardedAdFailedToLoadWithError() with an
 * AdErrorParcel read from the parcel.
 */
public abstract class RewardedAdLoadCallbackStub extends BinderStub implements RewardedAdLoadCallback {
    public RewardedAdLoadCallbackStub() {
        // This interface descriptor string goes to BinderStub.
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Unknown codes return false without writing to reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                onRewardedAdFailedToLoadWithError(ParcelCodec.createParcelable(data, AdErrorParcel.CREATOR));
            } else {
                onRewardedAdFailedToLoad(data.readInt());
            }
        } else {
            onRewardedAdLoaded();
        }
        // Written only for handled codes, after the callback returns; if the callback throws, this
        // line is skipped.
        reply.writeNoException();
        return true;
    }
}
