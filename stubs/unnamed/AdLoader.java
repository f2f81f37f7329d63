// Stand-in for the Google Mobile Ads SDK's AdLoader: a is the request parcel
// maker (AdRequestParcelMaker), b the context, c the loader (NativeAdLoader).
package unnamed;

import android.content.Context;

public class AdLoader {
    public final AdRequestParcelMaker a;
    public final Context b;
    public final NativeAdLoader c;

    public AdLoader(Context context, NativeAdLoader loader, AdRequestParcelMaker parcels) {
        this.a = parcels;
        this.b = context;
        this.c = loader;
    }
}
