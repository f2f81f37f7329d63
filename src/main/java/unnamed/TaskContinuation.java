/*
 * Chains a continuation onto a task. When the first task completes, a ContinuationRunnable runs on
 * the given executor with that task and this object. The success, failure and cancel callbacks are
 * typed for the continuation's result, and each one copies its outcome into the completion.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskContinuation<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, OnTaskCompleteListener {
    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskCompletion<TContinuationResult> completion;

    public TaskContinuation(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskCompletion<TContinuationResult> completion) {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onComplete(Task task) {
        // Passes the finished task and this listener along, so the continuation runs on the chosen
        // executor.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        this.completion.setCanceled();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.completion.setException(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.completion.setResult(result);
    }
}
