// Stand-in for a library's internal set of nodes (a plain stand-in).
package unnamed;

public interface Nodes<N> {
}
