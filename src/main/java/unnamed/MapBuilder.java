package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder<K, V> extends MapFactoryBase<K, V, V> {
    public MapBuilder(int size) {
        super(size);
    }

    public final MapBuilder<K, V> put(K key, Provider<V> provider) {
        LinkedHashMap<K, Provider<V>> map = this.map;
        AdsUtils.checkNotNull(key, "key");
        AdsUtils.checkNotNull(provider, "provider");
        map.put(key, provider);
        return this;
    }

    public final ImmutableMap<K, V> build() {
        return new ImmutableMap<>(this.map);
    }
}
