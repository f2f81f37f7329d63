package unnamed;

/**
 * Value type with only one constructor, which fixes every field, so all instances hold the same
 * values. Because of this, equals treats any two PlaybackWindow objects as equal, and hashCode
 * returns one constant value that matches it.
 */
public class PlaybackWindow {
    public final long endUs;
    public final boolean isFinal;
    public final boolean isLive;
    public final boolean isSeekable;
    public final long startUs;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackWindow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (int) -9223372034707292160L * 29791;
    }

    public PlaybackWindow() {
        this.startUs = 0L;
        this.endUs = Long.MIN_VALUE;
        this.isSeekable = false;
        this.isLive = false;
        this.isFinal = false;
    }
}
