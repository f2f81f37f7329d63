package unnamed;

public final class AdSlotFormat {
    public final AdSlot adSlot;
    public final int format;

    public AdSlotFormat(AdSlot adSlot, int i) {
        this.adSlot = adSlot;
        this.format = i;
    }
}
