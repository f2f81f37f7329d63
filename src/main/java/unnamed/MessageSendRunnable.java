package unnamed;

public final class MessageSendRunnable implements Runnable {
    public final MessageClient owner;

    public MessageSendRunnable(MessageClient client) {
        this.owner = client;
    }

    @Override
    public final void run() {
        this.owner.callback.onResult(AdsUtils.createError(6, null, null));
    }
}
