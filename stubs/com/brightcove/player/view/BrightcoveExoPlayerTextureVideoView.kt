/*
 * Stand-in for the Brightcove player view (not served here): a plain player over the platform's
 * VideoView that plays the videos it is given in order and emits "completed" after each, moving on
 * unless the event's listener restarted the playlist.
 */
package com.brightcove.player.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video

class BrightcoveExoPlayerTextureVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    val eventEmitter = EventEmitter()
    val list = mutableListOf<Video>()
    var currentIndex = -1
        private set

    init {
        setOnCompletionListener {
            val video = list.getOrNull(currentIndex)
            eventEmitter.emit("completed")
            // A listener that restarted the playlist chose what plays: only where it was left does play go on.
            if (list.getOrNull(currentIndex) === video && currentIndex < list.lastIndex) {
                play(currentIndex + 1)
                start()
            }
        }
    }

    fun add(video: Video) {
        list += video
        if (currentIndex < 0) play(0)
    }

    private fun play(index: Int) {
        currentIndex = index
        setVideoURI(Uri.parse(list[index].url))
    }

    /** Drops the playlist. */
    fun clear() {
        list.clear()
        currentIndex = -1
    }
}
