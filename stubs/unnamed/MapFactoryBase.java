// Stand-in for the dependency-injection builder of a map of providers.
package unnamed;

import java.util.LinkedHashMap;

public abstract class MapFactoryBase<K, V, V2> {
    public final LinkedHashMap<K, Provider<V>> map;

    public MapFactoryBase(int size) {
        map = new LinkedHashMap<>(size);
    }
}
