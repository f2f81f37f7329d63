/*
 * Reports a task start to a TaskEventListener with the stored entry's task and name; any other
 * listener type fails the cast.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfhy;

public final class CallbackConsumer implements ResultConsumer {
    public final TaskInfo entry;

    public CallbackConsumer(TaskInfo entry) {
        this.entry = entry;
    }

    @Override
    public final void accept(Object listener) {
        ((TaskEventListener) listener).onTaskStarted((zzfhy) this.entry.task, this.entry.name);
    }
}
