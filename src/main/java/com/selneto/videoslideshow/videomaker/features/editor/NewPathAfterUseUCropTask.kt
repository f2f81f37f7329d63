/*
 * Turns a uCrop result into the saved slide image. It reads the cropped size from the result
 * intent, scales it to fit the video frame, and computes offsets that center the image. A blurred
 * background and the resized display bitmap are built at the same time on the default dispatcher.
 * Both are then passed with the offsets to the activity's save routine, whose returned path is the
 * result. newPath is an extension on CoroutineScope, so it must be called inside a scope that owns
 * the two async jobs.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.content.Intent
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.math.round

class NewPathAfterUseUCropTask(
    private val intent: Intent,
    private val media: MediaEntity,
    private val activity: EditorActivity
) {

    suspend fun CoroutineScope.newPath(): String {
        // -1 is the fallback when the extra is missing. A zero width would make the divisions
        // below throw ArithmeticException.
        val imageCroppedTargetWidth = intent.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, -1)
        val imageCroppedTargetHeight = intent.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, -1)

        val targetWidth: Int
        val targetHeight: Int
        // Portrait mode always fills the video width. For example, a 1000x1500 crop with video
        // width 720 gives a height of 1500*720/1000 = 1080.
        if (FFmpegCommandGenerator.ratioEditorMode == RatioEditorMode.PORTRAIT) {
            targetWidth = FFmpegCommandGenerator.videoWidth
            targetHeight = imageCroppedTargetHeight * targetWidth / imageCroppedTargetWidth
        } else {
            // Other modes first try filling the width. With a 720x1280 frame and a 1000x500 crop,
            // the height is 720*500/1000 = 360, which fits.
            val scaledHeight = round(
                (FFmpegCommandGenerator.videoWidth * imageCroppedTargetHeight / imageCroppedTargetWidth).toFloat()
            ).toInt()
            // If the image is too tall, the height is fixed to the frame height instead. With a
            // 1280x720 frame and a 500x1000 crop, the width is 500*720/1000 = 360 and the height
            // is 720.
            if (scaledHeight > FFmpegCommandGenerator.videoHeight) {
                targetWidth = round(
                    (imageCroppedTargetWidth * FFmpegCommandGenerator.videoHeight / imageCroppedTargetHeight).toFloat()
                ).toInt()
                targetHeight = FFmpegCommandGenerator.videoHeight
            } else {
                targetWidth = FFmpegCommandGenerator.videoWidth
                targetHeight = scaledHeight
            }
        }
        // Offsets that center the image inside the video frame
        val x: Int = (FFmpegCommandGenerator.videoWidth - targetWidth) / 2
        // With a 1280x720 frame and a 360x720 image, x = (1280-360)/2 = 460 and y = 0.
        val y: Int = (FFmpegCommandGenerator.videoHeight - targetHeight) / 2

        val blurBitmapDeferred = async(Dispatchers.Default) {
            activity.blurBitmap(media, activity)
        }
        val displayBitmapDeferred = async(Dispatchers.Default) {
            activity.displayBitmap(media, activity, targetWidth, targetHeight)
        }
        // Both jobs start before either await, so the blur and the resize run in parallel.
        val newBlurBitmap = blurBitmapDeferred.await()
        val displayBitmap = displayBitmapDeferred.await()
        displayBitmap?.setHasAlpha(false)

        // Saving also runs on the default dispatcher, off the caller's thread.
        return withContext(Dispatchers.Default) {
            activity.saveCroppedBitmap(displayBitmap, newBlurBitmap, x, y, media)
        }
    }
}
