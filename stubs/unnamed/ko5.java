// Stand-in for the ads SDK's internal failure listener (a plain stand-in).
package unnamed;

public interface ko5 {
    void e(Exception error);
}
