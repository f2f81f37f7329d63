// Stand-in for the media player's reader of packetised elementary streams.
package unnamed;

public final class PesReader {
    /** Track ids for one program: the first id, and the step from one to the next. */
    public static final class PesTrackInfo {
        public final int programNumber;
        public final int firstTrackId;
        public final int trackIdIncrement;

        public PesTrackInfo(int programNumber, int firstTrackId, int trackIdIncrement) {
            this.programNumber = programNumber;
            this.firstTrackId = firstTrackId;
            this.trackIdIncrement = trackIdIncrement;
        }
    }
}
