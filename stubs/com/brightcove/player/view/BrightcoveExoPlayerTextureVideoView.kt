/*
 * Stand-in for the Brightcove player view (not served here): a plain player over the platform's
 * VideoView that plays the videos it is given in order and emits "completed" after each.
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
            eventEmitter.emit("completed")
            if (currentIndex < list.lastIndex) {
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
