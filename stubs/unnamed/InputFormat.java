// Stand-in for the media player's format of a renderer's input.
package unnamed;

public class InputFormat {
}
