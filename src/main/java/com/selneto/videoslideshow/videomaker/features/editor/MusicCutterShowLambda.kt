/*
 * Sets up the music cutter dialog when it opens. Any existing player is replaced by a looping,
 * full-volume one for the selected track. The track duration used for trimming is fixed, then the
 * title and range seek bar are filled in. With no selected music, only the panel refresh runs.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.media.MediaPlayer
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import java.io.File
import unnamed.Utils

class MusicCutterShowLambda(
    private val activity: EditorActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.selectedMusic?.let {
            activity.musicPlayer?.apply { Utils.releasePlayer(this) }
            activity.musicPlayer = null
            // Only non-asset tracks get a new player here. For an asset track, musicPlayer stays
            // null after the release above.
            if (activity.selectedMusic?.isAsset() != true) {
                activity.musicPlayer = MediaPlayer.create(activity, Uri.fromFile(File(it.path)))
                activity.musicPlayer?.isLooping = true
                activity.musicPlayer?.setVolume(1f, 1f)
                activity.musicPlayer?.setOnPreparedListener(::onMusicPrepared)
            }


            // Durations of 1000 or less are raised to 1001, so the range is always wider than the
            // 1000 minimum interval. For example, a 500 track becomes 1001.
            activity.musicDuration = if (it.duration <= 1000f) {
                1001f
            } else {
                it.duration.toFloat()
            }
            with(activity.binding) {
                title.text = it.name
                seekBar.run {
                    // The minimum interval keeps the two thumbs at least that far apart. setRange
                    // then uses it, and setProgress selects the whole track from 0 to
                    // musicDuration.
                    setMinInterval(if (activity.musicDuration <= 1000f) activity.musicDuration + 1 else 1000f)
                    setRange(0f, activity.musicDuration, minInterval)
                    setProgress(0f, activity.musicDuration)
                }
            }
        }
        activity.refreshPanel()
    }
}
