// Stand-in for the Google Mobile Ads SDK's request parcel maker: the stand-in
// loader takes the request as it is.
package unnamed;

import android.content.Context;

public class AdRequestParcelMaker {
    public static final AdRequestParcelMaker INSTANCE = new AdRequestParcelMaker();

    public NativeAdRequest makeParcel(Context context, NativeAdRequest request) {
        return request;
    }
}
