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
        ControllerListener controllerListener;
        synchronized (this.lock) {
            controllerListener = this.listener;
        }
        return controllerListener;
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
    public final void setListener(ControllerListener controllerListener) throws RemoteException {
        synchronized (this.lock) {
            this.listener = controllerListener;
        }
    }

    @Override
    public final void setMuted(boolean z) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }
}
