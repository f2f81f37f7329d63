package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

/**
 * Reads ad assets from adStore and forwards actions to adManager. adStore.getAsset(), adStore.p
 * and adStore.q are read under the store's lock.
 */
public final class NativeAdApiImpl extends NativeAdApi {
    public final String adUnitId;
    public final NativeAdAssetStore adStore;
    public final NativeAdManager adManager;

    public NativeAdApiImpl(String adUnitId, NativeAdManager adManager, NativeAdAssetStore adStore) {
        this.adUnitId = adUnitId;
        this.adManager = adManager;
        this.adStore = adStore;
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        return this.adUnitId;
    }

    @Override
    public final String getAdvertiser() throws RemoteException {
        synchronized (this.adStore) {
            // Named assets are looked up by key while holding the store's lock.
            return this.adStore.getAsset("advertiser");
        }
    }

    @Override
    public final List<?> v() throws RemoteException {
        return this.adStore.b();
    }

    @Override
    public final String zzp() throws RemoteException {
        return this.adStore.u();
    }

    @Override
    public final String getStore() throws RemoteException {
        synchronized (this.adStore) {
            return this.adStore.getAsset("store");
        }
    }

    @Override
    public final Bundle c() throws RemoteException {
        return this.adStore.i();
    }

    @Override
    public final z91 j() throws RemoteException {
        return this.adStore.r();
    }

    @Override
    public final l92 h() throws RemoteException {
        return this.adManager.source.a();
    }

    @Override
    public final t42 d() throws RemoteException {
        // Returns the manager's f only when the AdFlag.D4 flag is on, and null otherwise.
        if (AdFlagValues.instance.reader.get(AdFlag.D4)) {
            return this.adManager.f;
        }
        return null;
    }

    @Override
    public final void recordCustomClickGesture() {
        synchronized (this.adManager) {
            AdViewDelegate adView = this.adManager.adView;
            // Without an associated ad view the call is only logged and nothing is executed.
            if (adView == null) {
                AdsSdkLog.error("Ad should be associated with an ad view before calling recordCustomClickGesture()");
            } else {
                boolean isKnownViewType = adView instanceof NativeAdViewDelegate;
                // The work runs later on adManager.executor. The flag records whether the view is a
                // NativeAdViewDelegate.
                this.adManager.executor.execute(new RecordCustomClickTask(this.adManager, isKnownViewType));
            }
        }
    }

    @Override
    public final String s() throws RemoteException {
        return this.adStore.w();
    }

    @Override
    public final h92 g() throws RemoteException {
        return this.adStore.m();
    }

    @Override
    public final w42 e() throws RemoteException {
        return this.adStore.k();
    }

    @Override
    public final double zze() throws RemoteException {
        synchronized (this.adStore) {
            return this.adStore.p;
        }
    }

    @Override
    public final String getPrice() throws RemoteException {
        synchronized (this.adStore) {
            return this.adStore.getAsset("price");
        }
    }

    @Override
    public final String l() throws RemoteException {
        return this.adStore.t();
    }

    @Override
    public final List<?> p() throws RemoteException {
        // Returns the list only when K() holds, and an empty list otherwise.
        return this.K() ? this.adStore.c() : Collections.emptyList();
    }

    @Override
    public final void B() throws RemoteException {
        this.adManager.a();
    }

    @Override
    public final boolean K() throws RemoteException {
        // True only when c() is non-empty and l() is non-null.
        return !this.adStore.c().isEmpty() && this.adStore.l() != null;
    }

    @Override
    public final void t0() {
        // Calls on adManager.controls, adManager.adView and adManager.listeners.p are made under
        // the manager's lock.
        synchronized (this.adManager) {
            this.adManager.controls.v();
        }
    }

    @Override
    public final void I() throws RemoteException {
        synchronized (this.adManager) {
            this.adManager.controls.d();
        }
    }

    @Override
    public final boolean x() {
        synchronized (this.adManager) {
            return this.adManager.controls.G();
        }
    }

    @Override
    public final boolean E3(Bundle bundle) throws RemoteException {
        return this.adManager.h(bundle);
    }

    @Override
    public final z91 m() throws RemoteException {
        // A new NativeAdManagerWrapper is created on every call.
        return new NativeAdManagerWrapper(this.adManager);
    }

    @Override
    public final n92 k() throws RemoteException {
        synchronized (this.adStore) {
            return this.adStore.q;
        }
    }

    @Override
    public final void g2(Bundle bundle) throws RemoteException {
        this.adManager.d(bundle);
    }

    @Override
    public final void K4(Bundle bundle) throws RemoteException {
        this.adManager.n(bundle);
    }

    @Override
    public final void P2(gb2 listener) throws RemoteException {
        synchronized (this.adManager) {
            this.adManager.controls.p(listener);
        }
    }

    @Override
    public final void k2(f42 callback) throws RemoteException {
        synchronized (this.adManager) {
            this.adManager.controls.n(callback);
        }
    }

    @Override
    public final void i3(r42 listener) throws RemoteException {
        synchronized (this.adManager) {
            this.adManager.listeners.p.set(listener);
        }
    }

    @Override
    public final void q4(h42 listener) throws RemoteException {
        synchronized (this.adManager) {
            this.adManager.controls.o(listener);
        }
    }
}
