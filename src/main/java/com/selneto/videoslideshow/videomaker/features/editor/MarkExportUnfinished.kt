/*
 * Zero-argument callback that sets the activity's exportFinished flag back to false.
 */
package com.selneto.videoslideshow.videomaker.features.editor

class MarkExportUnfinished(
    private val activity: EditorActivity
) : () -> Unit {
    override fun invoke() {
        activity.exportFinished = false
    }
}
