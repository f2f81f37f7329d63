package com.selneto.videoslideshow.videomaker.model

object SessionEntityFileLine : (MediaEntity) -> CharSequence {
    override fun invoke(media: MediaEntity): CharSequence {
        // One line per media entry in a list of files, each path wrapped in single quotes; a quote
        // in the path is closed, escaped and reopened ('\'').
        return "file \'${media.getPlaybackPath().replace("'", "'\\''")}\'\n"
    }
}
