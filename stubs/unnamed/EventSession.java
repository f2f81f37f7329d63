// Stand-in for the ads SDK's event session (a plain stand-in).
package unnamed;

import android.content.Context;

public class EventSession {
    public EventSession(Context context, Object registrations, AppConfig config) {
    }
}
