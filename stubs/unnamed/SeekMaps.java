// Stand-in for the media player's seek maps.
package unnamed;

public final class SeekMaps {
    /** A stream that can't seek: every time maps to the start position. */
    public static final class UnseekableMap implements mp1 {
        public final long durationUs;
        public final long startPosition;

        public UnseekableMap(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long zza() {
            return durationUs;
        }

        @Override
        public boolean b() {
            return false;
        }

        @Override
        public long a(long timeUs) {
            return startPosition;
        }
    }
}
