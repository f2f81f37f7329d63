// Stand-in for the ads SDK's listener of a task's start, events and end (a plain stand-in).
package unnamed;

import com.google.android.gms.internal.ads.zzfhy;

public interface TaskEventListener {
    void onTaskStarted(zzfhy task, String name);

    void onTaskFailed(zzfhy task, String name, Throwable error);

    void onTaskEvent(zzfhy task, String name);

    void onTaskSucceeded(zzfhy task, String name);
}
