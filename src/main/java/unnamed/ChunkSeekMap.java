package unnamed;

/**
 * Duration is the last start time plus its duration, e.g. 9000000 + 1000000 = 10000000 us, and 0
 * with no sizes.
 */
public final class ChunkSeekMap implements mp1 {
    public final long[] offsets;
    public final long[] durations;
    public final long durationUs;

    public ChunkSeekMap(int[] sizes, long[] offsets, long[] timesUs, long[] durations) {
        this.offsets = offsets;
        this.durations = durations;
        int lastIndex = sizes.length;
        if (lastIndex > 0) {
            lastIndex--;
            this.durationUs = timesUs[lastIndex] + durations[lastIndex];
        } else {
            this.durationUs = 0L;
        }

    }

    @Override
    public final long zza() {
        return this.durationUs;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final long a(long timeUs) {
        // The index found in durations is used directly on offsets, so the two arrays must align.
        return this.offsets[xt1.c(this.durations, timeUs, true, true)];
    }
}
