// Stand-in for the media player's track selection preferences.
package unnamed;

import java.util.List;

public class SelectionParameters {
    public List<String> preferredLanguages;
    public List<String> preferredMimeTypes;
    public boolean forceHighestBitrate;
}
