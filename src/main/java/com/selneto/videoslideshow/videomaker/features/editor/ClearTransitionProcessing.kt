/*
 * A no-argument callback that sets the activity's isProcessing flag back to false.
 */
package com.selneto.videoslideshow.videomaker.features.editor

internal class ClearTransitionProcessing(private val activity: EditorActivity) :
    () -> Unit {
    override fun invoke() {
        activity.isProcessing = false
    }
}
