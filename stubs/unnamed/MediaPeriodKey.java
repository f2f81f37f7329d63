// Stand-in for the media player's identifier of a media period: the period's uid, its ad group and
// index in it (-1 for none), the window's sequence number and the next ad group's index.
package unnamed;

public class MediaPeriodKey {
    public final Object uid;
    public final int groupIndex;
    public final int indexInGroup;
    public final long sequenceNumber;
    public final int nextGroupIndex;

    public MediaPeriodKey(Object uid, int groupIndex, int indexInGroup, long sequenceNumber, int nextGroupIndex) {
        this.uid = uid;
        this.groupIndex = groupIndex;
        this.indexInGroup = indexInGroup;
        this.sequenceNumber = sequenceNumber;
        this.nextGroupIndex = nextGroupIndex;
    }

    public MediaPeriodKey(Object uid, int groupIndex, int indexInGroup, long sequenceNumber) {
        this(uid, groupIndex, indexInGroup, sequenceNumber, -1);
    }

    public MediaPeriodKey(Object uid, long sequenceNumber, int nextGroupIndex) {
        this(uid, -1, -1, sequenceNumber, nextGroupIndex);
    }

    public MediaPeriodKey(Object uid) {
        this(uid, -1L, -1);
    }

    public MediaPeriodKey(MediaPeriodKey key) {
        this(key.uid, key.groupIndex, key.indexInGroup, key.sequenceNumber, key.nextGroupIndex);
    }
}
