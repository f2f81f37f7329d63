/*
 * Measures how long tasks take and writes the results as text into the shared metrics map.
 * onTaskStarted stamps a clock time. A later success or failure stores "task.<name>" as "s." or
 * "f." followed by the elapsed time. A task that ends a LabeledTask also records "label.<label>",
 * measured from that LabeledTask's start task, so one label can span several tasks.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzfhy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TimingLogger implements TaskEventListener {
    public final Map<zzfhy, Long> startTimes;
    public final Map<zzfhy, LabeledTask> labeledTasks;
    public final Clock clock;
    public final MetricsHolder metrics;

    public TimingLogger(MetricsHolder metrics, Set<LabeledTask> tasks, Clock clock) {
        this.metrics = metrics;
        this.startTimes = new HashMap();
        this.labeledTasks = new HashMap();
        for (LabeledTask labeledTask : tasks) {
            // Keyed by the end task, so a later LabeledTask with the same end task replaces an
            // earlier one.
            this.labeledTasks.put(labeledTask.endTask, labeledTask);
        }
        this.clock = clock;
    }

    public final void recordLabel(zzfhy task, boolean succeeded) {
        // Callers check containsKey(task) first, so this lookup finds an entry.
        zzfhy startTask = this.labeledTasks.get(task).startTask;
        String prefix = succeeded ? "s." : "f.";
        // When the start task has no recorded start, no label value is written.
        if (this.startTimes.containsKey(startTask)) {
            long elapsed = this.clock.elapsedRealtime() - this.startTimes.get(startTask).longValue();
            String label = this.labeledTasks.get(task).label;
            // Example: a label "load" whose end task succeeds 250 after its start task began
            // stores "label.load" as "s.250".
            this.metrics.values.put("label.".concat(label), prefix + elapsed);
        }
    }

    @Override
    public final void onTaskStarted(zzfhy task, String name) {
        // A task that starts again overwrites its earlier time, and entries are never removed.
        this.startTimes.put(task, this.clock.elapsedRealtime());
    }

    @Override
    public final void onTaskFailed(zzfhy task, String name, Throwable error) {
        // A task never reported as started gets no task entry, but its label can still be written.
        if (this.startTimes.containsKey(task)) {
            long elapsed = this.clock.elapsedRealtime() - this.startTimes.get(task).longValue();
            this.metrics.values.put("task." + name, "f." + elapsed);
        }
        if (this.labeledTasks.containsKey(task)) {
            recordLabel(task, false);
        }
    }

    @Override
    public final void onTaskEvent(zzfhy task, String name) {
    }

    @Override
    public final void onTaskSucceeded(zzfhy task, String name) {
        if (this.startTimes.containsKey(task)) {
            long elapsed = this.clock.elapsedRealtime() - this.startTimes.get(task).longValue();
            this.metrics.values.put("task." + name, "s." + elapsed);
        }
        if (this.labeledTasks.containsKey(task)) {
            recordLabel(task, true);
        }
    }
}
