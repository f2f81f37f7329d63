package com.selneto.videoslideshow.videomaker.features.editor

/**
 * Callback that marks the editor busy while a transition is applied.
 */
internal class MarkTransitionProcessing(private val activity: EditorActivity) :
    () -> Unit {
    /**
     * Shows the loading view before a transition render begins.
     */
    override fun invoke() {
        activity.isProcessing = true
    }
}
