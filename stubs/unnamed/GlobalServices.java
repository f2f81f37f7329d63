// Stand-in for the ads SDK's global services (a plain stand-in).
package unnamed;

import android.content.Context;

public abstract class GlobalServices {
    public static GlobalServices instance;
    public Reporter infoReporter;

    public interface Reporter {
        void report(Context context, Object requestInfo, String payload, Object adFormat);
    }
}
