package com.selneto.videoslideshow.videomaker.features.editor

/**
 * Callback that marks the editor busy by setting isProcessing to true.
 */
internal class MarkEffectProcessing(private val activity: EditorActivity) :
    () -> Unit {
    override fun invoke() {
        activity.isProcessing = true
    }
}
