// Stand-in for the ads SDK's internal intent parcel (a plain stand-in).
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public class IntentPayload {
    public IntentPayload(String a, String b, String c, String d, String e, String f, String g, Intent intent, IBinder binder, boolean flag) {
    }
}
