/*
 * Event that, when dispatched, tells a download listener that the stored video's download was
 * deleted; any other listener type fails the cast.
 */
package unnamed;

import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

public final class DownloadDeletedEvent implements ListenerEvent {

    public final Video video;

    public DownloadDeletedEvent(Video video) {
        this.video = video;
    }

    @Override
    public final void dispatch(Object eventListener) {
        ((MediaDownloadable.DownloadEventListener) eventListener).onDownloadDeleted(video);
    }
}
