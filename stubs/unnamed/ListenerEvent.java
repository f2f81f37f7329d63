// Stand-in for the Brightcove player's event handed to a listener.
package unnamed;

public interface ListenerEvent {
    void dispatch(Object listener);
}
