/*
 * Builder that collects key-to-provider entries in the inherited map and rejects a null key or
 * provider, then wraps that map in an ImmutableMap on build.
 */
package unnamed;

public final class MapBuilder<K, V> extends MapFactoryBase<K, V, V> {
    public MapBuilder(int size) {
        super(size);
    }

    public final MapBuilder<K, V> put(K key, Provider<V> provider) {
        AdsUtils.checkNotNull(key, "key");
        AdsUtils.checkNotNull(provider, "provider");
        this.map.put(key, provider);
        return this;
    }

    public final ImmutableMap<K, V> build() {
        return new ImmutableMap<>(this.map);
    }
}
