// Stand-in for the ads SDK's listener of a video controller (a plain stand-in).
package unnamed;

public interface ControllerListener {
}
