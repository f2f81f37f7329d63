// Stand-in for the ads SDK's labelled span from a start task to an end task (a plain stand-in).
package unnamed;

import com.google.android.gms.internal.ads.zzfhy;

public class LabeledTask {
    public zzfhy startTask;
    public zzfhy endTask;
    public String label;
}
