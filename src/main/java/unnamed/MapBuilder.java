package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder<K, V> extends MapFactoryBase<K, V, V> {
    public MapBuilder(int i) {
        super(i);
    }

    public final MapBuilder<K, V> put(K k, Provider<V> provider) {
        LinkedHashMap<K, Provider<V>> map = this.map;
        AdsUtils.checkNotNull(k, "key");
        AdsUtils.checkNotNull(provider, "provider");
        map.put(k, provider);
        return this;
    }

    public final ImmutableMap<K, V> build() {
        return new ImmutableMap<>(this.map);
    }
}
