// Stand-in for the ads SDK's internal task that records a custom click on the ad view (a plain
// stand-in: it records nothing).
package unnamed;

public class RecordCustomClickTask implements Runnable {
    public final NativeAdManager manager;
    public final boolean isKnownViewType;

    public RecordCustomClickTask(NativeAdManager manager, boolean isKnownViewType) {
        this.manager = manager;
        this.isKnownViewType = isKnownViewType;
    }

    @Override
    public void run() {
    }
}
