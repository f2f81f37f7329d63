package unnamed;

import java.util.List;

/**
 * Both a() and b() wrap the upstream result in wk0 with the same interceptor list.
 */
public final class FilteredSourceFactory implements ko0 {
    public final ko0 upstream;
    public final List<xk0> interceptors;

    public FilteredSourceFactory(ko0 upstream, List<xk0> interceptors) {
        this.upstream = upstream;
        this.interceptors = interceptors;
    }

    @Override
    public ds0.a<io0> a(go0 input) {
        return new wk0<>(upstream.a(input), interceptors);
    }

    @Override
    public ds0.a<io0> b() {
        return new wk0<>(upstream.b(), interceptors);
    }
}
