// Stand-in for the media player's internal parser that keeps only the given stream keys.
package unnamed;

import java.util.List;

public class wk0<T> implements ds0.a<T> {
    public final ds0.a<T> parser;
    public final List<xk0> streamKeys;

    public wk0(ds0.a<T> parser, List<xk0> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }
}
