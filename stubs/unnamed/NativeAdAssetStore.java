// Stand-in for the ads SDK's internal store of a native ad's assets (a plain stand-in).
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class NativeAdAssetStore {
    public double starRating;
    public n92 q;

    /** The named asset. */
    public abstract String getAsset(String name);

    public abstract List<?> getImages();

    public abstract List<?> getMuteThisAdReasons();

    public abstract Bundle getExtras();

    public abstract w42 k();

    public abstract Object l();

    public abstract h92 m();

    public abstract IObjectWrapper r();

    public abstract String t();

    public abstract String u();

    public abstract String w();
}
