/*
 * Runnable that reports to its owner client's callback an error built from
 * CommonStatusCodes.RESOLUTION_REQUIRED, with both extra arguments null.
 */
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class MessageSendRunnable implements Runnable {
    public final MessageClient owner;

    public MessageSendRunnable(MessageClient client) {
        this.owner = client;
    }

    @Override
    public final void run() {
        this.owner.callback.onResult(AdsUtils.createError(CommonStatusCodes.RESOLUTION_REQUIRED, null, null));
    }
}
