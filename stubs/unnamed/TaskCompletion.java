// Stand-in for the Play services completion of a task: its result, its error or its cancellation.
package unnamed;

public class TaskCompletion<T> {
    public T result;
    public Exception exception;
    public boolean canceled;
    public boolean complete;

    /**
     * A second outcome overwrites the first here; Play services throws IllegalStateException
     * instead.
     */
    public synchronized void setResult(T result) {
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    public synchronized void setCanceled() {
        canceled = true;
        complete = true;
    }
}
