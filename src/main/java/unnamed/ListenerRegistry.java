/*
 * Keeps listener entries in a copy-on-write list that threads can iterate while it is being
 * changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<ListenerEntry> listeners;

    public ListenerRegistry() {
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public final void unregister(RegistryListener listener) {
        Iterator<ListenerEntry> it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = it.next();
            // Matching is by identity, and every entry holding this listener is removed. The
            // iterator walks a snapshot, so removing entries inside the loop does not disturb it.
            if (entry.listener == listener) {
                entry.removed = true;
                this.listeners.remove(entry);
            }
        }
    }
}
