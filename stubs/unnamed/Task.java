// Stand-in for the Play services task: asynchronous work with listeners of its outcome.
package unnamed;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener);
}
