// Stand-in for the Google Mobile Ads SDK's AdRequest builder (obfuscated c52): d holds the test
// device ids.
package unnamed;

import java.util.HashSet;

public class c52 {
    public final HashSet<String> d = new HashSet<>();
}
