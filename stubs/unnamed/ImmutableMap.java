// Stand-in for the dependency-injection map of providers: a copy that can't be changed.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImmutableMap<K, V> {
    public final Map<K, Provider<V>> map;

    public ImmutableMap(Map<K, Provider<V>> map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
