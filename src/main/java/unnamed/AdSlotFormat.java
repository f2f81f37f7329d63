/*
 * Immutable pair of an ad slot and an integer format value.
 */
package unnamed;

public final class AdSlotFormat {
    public final AdSlot adSlot;
    public final int format;

    public AdSlotFormat(AdSlot adSlot, int format) {
        this.adSlot = adSlot;
        this.format = format;
    }
}
