// Stand-in for the Play services task listener told of a failure.
package unnamed;

public interface OnFailureListener {
    void onFailure(Exception error);
}
