// Stand-in for the ads SDK's ready listener that passes the event on to its callbacks.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class ReadyListenerAdapter implements ReadyListener {
    public final Callbacks target = new Callbacks();

    public static class Callbacks {
        public final List<ReadyCallback> callbacks = new ArrayList<>();

        /** Hands the event to every callback, in order. */
        public void dispatch(Consumer<ReadyCallback> event) {
            for (ReadyCallback callback : callbacks) {
                event.accept(callback);
            }
        }
    }
}
