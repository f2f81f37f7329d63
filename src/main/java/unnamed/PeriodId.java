/*
 * Media period identifier whose withPeriodUid keeps the group, index, sequence and next-group
 * values but takes a new period uid.
 */
package unnamed;

public final class PeriodId extends MediaPeriodKey {
    public PeriodId(Object uid, int groupIndex, int indexInGroup, long sequenceNumber) {
        super(uid, groupIndex, indexInGroup, sequenceNumber);
    }

    public final PeriodId withPeriodUid(Object newPeriodUid) {
        // When the uid already matches, the new PeriodId wraps this key rather than a copy; either
        // way a new PeriodId is returned.
        return new PeriodId(this.uid.equals(newPeriodUid) ? this
                : new MediaPeriodKey(newPeriodUid, this.groupIndex, this.indexInGroup, this.sequenceNumber, this.nextGroupIndex));
    }

    public PeriodId(MediaPeriodKey key) {
        super(key);
    }

    public PeriodId(Object uid) {
        super(uid);
    }

    public PeriodId(Object uid, long sequenceNumber, int nextGroupIndex) {
        super(uid, sequenceNumber, nextGroupIndex);
    }
}
