/*
 * A no-argument callback that sets the activity's isProcessing flag to false.
 */
package com.selneto.videoslideshow.videomaker.features.editor

internal class ClearEffectProcessing(private val activity: EditorActivity) :
    () -> Unit {
    override fun invoke() {
        activity.isProcessing = false
    }
}
