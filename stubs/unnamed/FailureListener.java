// Stand-in for the ads SDK's internal failure listener (a plain stand-in).
package unnamed;

public interface FailureListener {
    void onFailure(Exception error);
}
