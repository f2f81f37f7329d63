// Stand-in for the media player's counters of a decoder's work.
package unnamed;

public class DecoderCounters {
}
