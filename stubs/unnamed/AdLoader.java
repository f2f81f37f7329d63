// Stand-in for the Google Mobile Ads SDK's AdLoader: parcelMaker is the request parcel
// maker (AdRequestParcelMaker), context the context, nativeAdLoader the loader (NativeAdLoader).
package unnamed;

import android.content.Context;

public class AdLoader {
    public final AdRequestParcelMaker parcelMaker;
    public final Context context;
    public final NativeAdLoader nativeAdLoader;

    public AdLoader(Context context, NativeAdLoader loader, AdRequestParcelMaker parcels) {
        this.parcelMaker = parcels;
        this.context = context;
        this.nativeAdLoader = loader;
    }
}
