// Stand-in for the media player's internal subtitle made of a list of cues.
package unnamed;

import java.util.List;

public class gp0 implements po0 {
    public final List<mo0> cues;

    public gp0(List<mo0> cues) {
        this.cues = cues;
    }
}
