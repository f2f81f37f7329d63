// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated hu0): a is the request parcel
// maker (n12), b the context, c the loader (n52).
package unnamed;

import android.content.Context;

public class hu0 {
    public final n12 a;
    public final Context b;
    public final n52 c;

    public hu0(Context context, n52 loader, n12 parcels) {
        this.a = parcels;
        this.b = context;
        this.c = loader;
    }
}
