// Stand-in for the media player's internal seek map: a stream's duration and where a time starts.
package unnamed;

public interface SeekMap {
    /** The duration in microseconds. */
    long getDurationUs();

    /** True when the stream can seek. */
    boolean isSeekable();

    /** The byte position to read from for the time. */
    long getPosition(long timeUs);
}
