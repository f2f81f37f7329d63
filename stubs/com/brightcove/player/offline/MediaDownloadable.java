// Stand-in for the Brightcove player's downloadable media.
package com.brightcove.player.offline;

import com.brightcove.player.model.Video;

public interface MediaDownloadable {
    interface DownloadEventListener {
        void onDownloadDeleted(Video video);
    }
}
