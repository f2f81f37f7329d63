// Stand-in for the ads SDK's listener of custom events (a plain stand-in).
package unnamed;

import android.os.Bundle;

public interface CustomEventListener {
    void onCustomEvent(String name, Bundle extras);
}
