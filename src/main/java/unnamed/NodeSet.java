/*
 * Keeps nodes in a HashSet, so duplicates collapse and iteration order is unspecified.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class NodeSet<N> implements Nodes<N> {
    public final Set<N> items = new HashSet<>();
}
