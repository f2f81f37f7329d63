// Stand-in for the ads SDK's internal native ad interface (a plain stand-in).
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public abstract class NativeAdApi {
    public abstract String getAdUnitId() throws RemoteException;

    public abstract String getAdvertiser() throws RemoteException;

    public abstract List<?> getImages() throws RemoteException;

    public abstract String zzp() throws RemoteException;

    public abstract String getStore() throws RemoteException;

    public abstract Bundle getExtras() throws RemoteException;

    public abstract IObjectWrapper j() throws RemoteException;

    public abstract NativeAdMediaContent getMediaContent() throws RemoteException;

    public abstract t42 d() throws RemoteException;

    public abstract void recordCustomClickGesture() throws RemoteException;

    public abstract String s() throws RemoteException;

    public abstract h92 g() throws RemoteException;

    public abstract w42 e() throws RemoteException;

    public abstract double zze() throws RemoteException;

    public abstract String getPrice() throws RemoteException;

    public abstract String l() throws RemoteException;

    public abstract List<?> getMuteThisAdReasons() throws RemoteException;

    public abstract void destroy() throws RemoteException;

    public abstract boolean isCustomMuteThisAdEnabled() throws RemoteException;

    public abstract void t0() throws RemoteException;

    public abstract void I() throws RemoteException;

    public abstract boolean x() throws RemoteException;

    public abstract boolean recordImpression(Bundle bundle) throws RemoteException;

    public abstract IObjectWrapper getManagerWrapper() throws RemoteException;

    public abstract n92 k() throws RemoteException;

    public abstract void g2(Bundle bundle) throws RemoteException;

    public abstract void K4(Bundle bundle) throws RemoteException;

    public abstract void P2(gb2 listener) throws RemoteException;

    public abstract void k2(f42 callback) throws RemoteException;

    public abstract void i3(r42 listener) throws RemoteException;

    public abstract void q4(h42 listener) throws RemoteException;
}
