/*
 * Maps playback times to byte offsets for a stream split into chunks, using parallel arrays of
 * start times, durations and offsets; every time counts as seekable.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap {
    public final long[] offsets;
    public final long[] durations;
    public final long[] timesUs;
    public final long durationUs;

    public ChunkSeekMap(int[] sizes, long[] offsets, long[] timesUs, long[] durations) {
        this.offsets = offsets;
        this.durations = durations;
        this.timesUs = timesUs;
        // Only the length of sizes is used, to find the last chunk; e.g. a last start of 9000 with
        // duration 1000 gives 10000, and no chunks gives 0.
        int lastIndex = sizes.length;
        if (lastIndex > 0) {
            lastIndex--;
            this.durationUs = timesUs[lastIndex] + durations[lastIndex];
        } else {
            this.durationUs = 0L;
        }

    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getPosition(long timeUs) {
        // The chunk starting at or before the time; its index is used directly on offsets.
        return this.offsets[MediaUtil.binarySearchFloor(this.timesUs, timeUs, true, true)];
    }
}
