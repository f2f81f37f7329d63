// Stand-in for the media player's holder of the position an extractor asks to read from next.
package unnamed;

public class PositionHolder {
    public long position;
}
