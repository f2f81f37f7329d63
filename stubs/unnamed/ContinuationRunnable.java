// Stand-in for the Play services step that runs a continuation on a completed task and passes the
// outcome of the task it returns on to the completion.
package unnamed;

public class ContinuationRunnable implements Runnable {
    public final TaskContinuation continuation;
    public final Task task;

    public ContinuationRunnable(TaskContinuation continuation, Task task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        Task next;
        try {
            next = (Task) continuation.continuation.then(task);
        } catch (Exception e) {
            // Unlike Play services, RuntimeExecutionException is not unwrapped to its cause.
            continuation.completion.setException(e);
            return;
        }
        if (next == null) {
            continuation.completion.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addOnSuccessListener(continuation.executor, continuation);
        next.addOnFailureListener(continuation.executor, continuation);
        next.addOnCanceledListener(continuation.executor, continuation);
    }
}
