/*
 * Opens the export screen for the current editor session. The session is passed as a parcelable
 * under EXTRA_SESSION, and the screen is started for a result with request code 9323. Transition
 * animations are suppressed.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.content.Intent
import android.os.Bundle
import com.selneto.videoslideshow.videomaker.features.export.ExportActivity

class OpenExportLambda(private val activity: EditorActivity) : () -> Unit {
    override fun invoke() {
        val session = activity.session
        Intent(activity, ExportActivity::class.java).apply {
            // setFlags replaces all existing flags, so it must come before addFlags. CLEAR_TOP
            // closes activities above an ExportActivity already in the task.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_SESSION", session)
            putExtras(bundle)
        }.also { intent ->
            activity.startActivityForResult(intent, 9323)

            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
        }
    }
}
