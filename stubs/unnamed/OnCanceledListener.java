// Stand-in for the Play services task listener told of a cancellation.
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
