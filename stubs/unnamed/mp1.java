// Stand-in for the media player's internal seek map: a stream's duration and where a time starts.
package unnamed;

public interface mp1 {
    /** The duration in microseconds. */
    long zza();

    /** True when the stream can seek. */
    boolean b();

    /** The byte position to read from for the time. */
    long a(long timeUs);
}
