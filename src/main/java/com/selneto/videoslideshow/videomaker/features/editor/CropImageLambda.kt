/*
 * Launches the uCrop cropper for one slide of the editor session. It reads the source and
 * destination file paths from the media entry at the given position. The crop screen gets a black
 * toolbar and status bar with white toolbar widgets.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.graphics.Color
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.io.File

class CropImageLambda(
    private val activity: EditorActivity,
    private val selectedPosition: Int
) : () -> Unit {
    override fun invoke() {
        // selectedPosition must be a valid index into mediaList, or this lookup throws.
        val media = activity.session.mediaList[selectedPosition]
        val imagePath = media.imageRealPath
        val cropImagePath = media.imageCroppedPath

        val uCrop = UCrop.of(
            Uri.fromFile(File(imagePath)),
            Uri.fromFile(File(cropImagePath))
        )
        val options = UCrop.Options().apply {
            setToolbarColor(Color.BLACK)
            setStatusBarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
        }
        uCrop.withOptions(options)
        // The crop result comes back later through the activity's result callback, so refreshPanel
        // runs as soon as the crop screen is launched, not after cropping ends.
        uCrop.start(activity)

        activity.refreshPanel()
    }
}
