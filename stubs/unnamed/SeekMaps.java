// Stand-in for the media player's seek maps.
package unnamed;

public final class SeekMaps {
    /** A stream that can't seek: every time maps to the start position. */
    public static final class UnseekableMap implements SeekMap {
        public final long durationUs;
        public final long startPosition;

        public UnseekableMap(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            this.startPosition = startPosition;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getPosition(long timeUs) {
            return startPosition;
        }
    }
}
