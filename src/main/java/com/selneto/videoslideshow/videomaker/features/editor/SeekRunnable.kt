package com.selneto.videoslideshow.videomaker.features.editor

import android.media.MediaPlayer
import android.os.Build

// Seeks the player to the start of the selected range and runs again when the range ends.
internal class SeekRunnable(private val activity: EditorActivity) : Runnable {
    override fun run() {
        val crop = activity.binding.rangeSeekBar.rangeSeekBarState
        // SEEK_CLOSEST with a long position exists only from API 26; older devices use the int
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.mediaPlayer?.seekTo(crop[0].value.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            activity.mediaPlayer?.seekTo(crop[0].value.toInt())
        }
        // Reposts itself after the range length, e.g. 2000 to 5000 ms reschedules in 3000 ms.
        activity.handler.postDelayed(this, (crop[1].value - crop[0].value).toLong())
    }
}
