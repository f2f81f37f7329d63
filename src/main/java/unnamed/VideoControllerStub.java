/*
 * Video controller in which every playback query and command throws RemoteException; only getting
 * and setting the listener work. The listener field is volatile and is also read and written under
 * a private lock, so a listener set on one thread is seen by getListener on another.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoControllerStub extends ControllerStubBase {
    public volatile ControllerListener listener;
    public final Object lock = new Object();

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final ControllerListener getListener() throws RemoteException {
        ControllerListener listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        return listener;
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isClickToPlay() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setListener(ControllerListener listener) throws RemoteException {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }

    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }
}
