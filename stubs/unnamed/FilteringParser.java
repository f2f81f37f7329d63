// Stand-in for the media player's internal parser that keeps only the given stream keys.
package unnamed;

import java.util.List;

public class FilteringParser<T> implements Loadable.Parser<T> {
    public final Loadable.Parser<T> parser;
    public final List<StreamKey> streamKeys;

    public FilteringParser(Loadable.Parser<T> parser, List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }
}
