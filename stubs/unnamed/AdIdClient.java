// Stand-in for the advertising id client of Play services: Play services are not on this device,
// so the lookup always reports them missing.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdIdClient {
    public static IdInfo getInfo(Context context) throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }

    /** The advertising id and whether ad tracking is limited. */
    public static class IdInfo {
    }
}
