// Stand-in for the ads SDK's internal manager of a native ad (a plain stand-in).
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public abstract class NativeAdManager {
    public Source source;
    public Listeners listeners;
    public t42 f;
    public Executor executor;
    public Controls controls;
    public AdViewDelegate adView;

    public abstract void destroy();

    public abstract void d(Bundle bundle);

    public abstract boolean recordImpression(Bundle bundle);

    public abstract void n(Bundle bundle);

    public interface Source {
        NativeAdMediaContent getMediaContent();
    }

    public interface Controls {
        void d();

        boolean G();

        void n(f42 callback);

        void o(h42 listener);

        void p(gb2 listener);

        void v();
    }

    public static class Listeners {
        public final AtomicReference<r42> p = new AtomicReference<>();
    }
}
