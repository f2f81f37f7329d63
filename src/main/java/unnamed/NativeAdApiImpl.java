/*
 * Each method answers from the asset store or the manager and keeps no state beyond the three
 * constructor fields. Locking is per call: a method that takes a monitor holds it for one field
 * read or one delegated call only, so two getters called in a row can see different store states.
 * recordCustomClickGesture checks the view under the manager's monitor, but the queued task runs
 * later on the executor, outside that monitor.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Collections;
import java.util.List;

/**
 * Reads ad assets from adStore and forwards actions to adManager. adStore.getAsset(), adStore.starRating
 * and adStore.q are read under the store's lock.
 */
public final class NativeAdApiImpl extends NativeAdApi {
    /**
     * Returned as is by getAdUnitId(); it is never read from the store.
     */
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
        // The key string picks the asset; holding the store's monitor keeps this read from
        // interleaving with other code synchronized on the same store, and getStore and getPrice
        // follow the same pattern.
        synchronized (this.adStore) {
            return this.adStore.getAsset("advertiser");
        }
    }

    @Override
    public final List<?> getImages() throws RemoteException {
        // Unlike the keyed asset reads, images, extras and the other store getters run without
        // taking the store's monitor.
        return this.adStore.getImages();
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
    public final Bundle getExtras() throws RemoteException {
        return this.adStore.getExtras();
    }

    @Override
    public final IObjectWrapper j() throws RemoteException {
        return this.adStore.r();
    }

    @Override
    public final NativeAdMediaContent getMediaContent() throws RemoteException {
        // Read through the manager's source rather than the asset store.
        return this.adManager.source.getMediaContent();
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
            // With no view attached, only an error is logged and nothing is queued; the method
            // still returns normally.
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
            return this.adStore.starRating;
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
    public final List<?> getMuteThisAdReasons() throws RemoteException {
        // Returns the list only when isCustomMuteThisAdEnabled() holds, and an empty list otherwise.
        return this.isCustomMuteThisAdEnabled() ? this.adStore.getMuteThisAdReasons() : Collections.emptyList();
    }

    @Override
    public final void destroy() throws RemoteException {
        // Forwarded without taking the manager's monitor, unlike the calls on controls.
        this.adManager.destroy();
    }

    @Override
    public final boolean isCustomMuteThisAdEnabled() throws RemoteException {
        // True only when getMuteThisAdReasons() is non-empty and l() is non-null.
        return !this.adStore.getMuteThisAdReasons().isEmpty() && this.adStore.l() != null;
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
            // Takes the same manager monitor as t0 and I, so this read cannot overlap those calls.
            return this.adManager.controls.G();
        }
    }

    @Override
    public final boolean recordImpression(Bundle bundle) throws RemoteException {
        // No lock is taken here; the manager alone decides the result.
        return this.adManager.recordImpression(bundle);
    }

    @Override
    public final IObjectWrapper getManagerWrapper() throws RemoteException {
        // A new ObjectWrapper is created on every call.
        return ObjectWrapper.wrap(this.adManager);
    }

    @Override
    public final n92 k() throws RemoteException {
        synchronized (this.adStore) {
            return this.adStore.q;
        }
    }

    @Override
    public final void g2(Bundle bundle) throws RemoteException {
        // Both g2 and K4 hand their bundle to the manager without locking.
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
            // Unlike the other listener setters, this one stores into listeners.p instead of going
            // through controls.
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
