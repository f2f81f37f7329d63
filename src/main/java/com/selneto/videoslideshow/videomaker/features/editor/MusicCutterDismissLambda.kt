/*
 * Stops music preview playback when the music cutter dialog closes. It releases and clears the
 * player, then stops progress updates and resets the music UI and playback state.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import com.afollestad.materialdialogs.MaterialDialog
import unnamed.Utils

class MusicCutterDismissLambda(private val activity: EditorActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        try {
            activity.musicPlayer?.apply { Utils.releasePlayer(this) }
            activity.musicPlayer = null
        } finally {
            activity.handler.removeCallbacks(activity.progressRunnable)
            activity.updateMusicUi()
            activity.resetMusicPlayback()
        }
    }
}
