// Stand-in for the Play services continuation: work run on a completed task.
package unnamed;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
