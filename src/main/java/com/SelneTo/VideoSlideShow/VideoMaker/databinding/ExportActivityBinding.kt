/*
 * Holds the export screen's views and ties three optional LiveData streams to them: the status
 * text, the progress bar's value, and whether Open and Save show. Each setter, the lifecycle
 * owner's included, runs one observing pass, so streams and owner may be set in any order. Nothing
 * is observed until an owner is set.
 */
package com.SelneTo.VideoSlideShow.VideoMaker.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView
import unnamed.LifecycleBinding

/**
 * The export screen's binding, written by hand: its views, and the status, progress and finished
 * values, shown once a lifecycle owner is set (Open and Save appear when the export has finished).
 */
class ExportActivityBinding(root: View) : LifecycleBinding(root) {
    val backButton: Button = root.findViewById(R.id.back_button)
    val statusTextView: TextView = root.findViewById(R.id.status_text_view)
    val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
    val videoView: BrightcoveExoPlayerTextureVideoView = root.findViewById(R.id.video_view)
    val playButton: Button = root.findViewById(R.id.play_button)
    val progressDialog: ContentLoadingProgressBar = root.findViewById(R.id.progress_dialog)
    val openButton: Button = root.findViewById(R.id.open_button)
    val saveButton: Button = root.findViewById(R.id.save_button)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    var status: LiveData<String>? = null
        set(value) { field = value; observe() }
    var progress: LiveData<Int>? = null
        set(value) { field = value; observe() }
    var finished: LiveData<Boolean>? = null
        set(value) { field = value; observe() }

    override var lifecycleOwner: LifecycleOwner? = null
        set(value) { field = value; observe() }

    /**
     * Called after every setter, so it may run several times while the screen is set up.
     */
    private fun observe() {
        // Without an owner this returns at once. Setting lifecycleOwner later runs it again with
        // whatever streams are set by then.
        val owner = lifecycleOwner ?: return
        // Every stream present is cleared for this owner before observing again, so a repeated
        // call does not stack a second observer that updates the same view.
        listOfNotNull(status, progress, finished).forEach { it.removeObservers(owner) }
        status?.observe(owner) { statusTextView.text = it }
        progress?.observe(owner) { progressBar.progress = it }
        finished?.observe(owner) {
            // isVisible = false makes the buttons GONE, so a false value hides both and frees
            // their space.
            openButton.isVisible = it
            saveButton.isVisible = it
        }
    }

    companion object {
        @JvmStatic
        fun bind(root: View) = ExportActivityBinding(root)
    }
}
