// Stand-in for the ads SDK's message client (a plain stand-in).
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class MessageClient {
    public ResultCallback<Status> callback;
}
