// Stand-in for the Play services task listener told of a result.
package unnamed;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
