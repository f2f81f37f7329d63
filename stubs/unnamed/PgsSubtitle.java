// Stand-in for the media player's internal subtitle made of a list of cues.
package unnamed;

import java.util.List;

public class PgsSubtitle implements Subtitle {
    public final List<Cue> cues;

    public PgsSubtitle(List<Cue> cues) {
        this.cues = cues;
    }
}
