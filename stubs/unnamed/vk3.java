// Stand-in for the ads SDK's internal task that records a custom click on the ad view (a plain
// stand-in: it records nothing).
package unnamed;

public class vk3 implements Runnable {
    public final yk3 manager;
    public final boolean isKnownViewType;

    public vk3(yk3 manager, boolean isKnownViewType) {
        this.manager = manager;
        this.isKnownViewType = isKnownViewType;
    }

    @Override
    public void run() {
    }
}
