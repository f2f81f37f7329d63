/*
 * Zero-argument callback that sets the activity's exportFinished flag to true.
 */
package com.selneto.videoslideshow.videomaker.features.editor

class MarkExportFinished(
    private val activity: EditorActivity
) : () -> Unit {
    override fun invoke() {
        activity.exportFinished = true
    }
}
