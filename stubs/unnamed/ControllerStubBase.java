// Stand-in for the ads SDK's base of the video controller binder (a plain stand-in).
package unnamed;

import android.os.RemoteException;

public abstract class ControllerStubBase {
    public abstract float getAspectRatio() throws RemoteException;

    public abstract float getCurrentTime() throws RemoteException;

    public abstract float getDuration() throws RemoteException;

    public abstract ControllerListener getListener() throws RemoteException;

    public abstract int getPlaybackState() throws RemoteException;

    public abstract boolean isClickToPlay() throws RemoteException;

    public abstract boolean isCustomControlsEnabled() throws RemoteException;

    public abstract boolean isMuted() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract void play() throws RemoteException;

    public abstract void setListener(ControllerListener listener) throws RemoteException;

    public abstract void setMuted(boolean muted) throws RemoteException;

    public abstract void stop() throws RemoteException;
}
