// Stand-in for the ads SDK's controller of a state (a plain stand-in).
package unnamed;

public interface StateController {
    void updateState(int state);
}
