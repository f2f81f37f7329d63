package unnamed;

import com.google.android.gms.internal.ads.zzfhy;

public final class CallbackConsumer implements ResultConsumer {
    public final TaskInfo entry;

    public CallbackConsumer(TaskInfo entry) {
        this.entry = entry;
    }

    @Override
    public final void accept(Object obj) {
        TaskInfo entry = this.entry;
        ((TaskEventListener) obj).onTaskStarted((zzfhy) entry.task, entry.name);
    }
}
