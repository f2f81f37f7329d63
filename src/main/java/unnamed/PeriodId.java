package unnamed;

public final class PeriodId extends MediaPeriodKey {
    public PeriodId(Object obj, int i, int i2, long j) {
        super(obj, i, i2, j);
    }

    /**
     * Returns a PeriodId for the given uid. When the uid is unchanged, the current key is reused
     * as is.
     */
    public final PeriodId withPeriodUid(Object obj) {
        return new PeriodId(this.uid.equals(obj) ? this
                : new MediaPeriodKey(obj, this.groupIndex, this.indexInGroup, this.sequenceNumber, this.nextGroupIndex));
    }

    public PeriodId(MediaPeriodKey key) {
        super(key);
    }

    public PeriodId(Object obj) {
        super(obj);
    }

    public PeriodId(Object obj, long j, int i) {
        super(obj, j, i);
    }
}
