// Stand-in for the Google Mobile Ads SDK's request parcel maker (obfuscated n12): the stand-in
// loader takes the request as it is.
package unnamed;

import android.content.Context;

public class n12 {
    public static final n12 a = new n12();

    public d52 a(Context context, d52 request) {
        return request;
    }
}
