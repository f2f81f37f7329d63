/*
 * Builds the bitmaps for a cropped media image: a blurred background loaded at the output video
 * size, a sharp copy loaded at the crop size, and a composite that draws the sharp copy over the
 * blur and saves it. blurBitmap and displayBitmap both read media.imageCroppedPath, and
 * saveCroppedImage writes to that same path, so they must be loaded before the save.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.MediaEntity

import unnamed.Utils

/**
 * Returns null if either bitmap is missing; otherwise it returns whatever Utils.saveBitmap
 * returns.
 */
fun saveCroppedImage(
    displayBitmap: Bitmap?,
    blurBitmap: Bitmap?,
    leftByCrop: Int,
    topByCrop: Int,
    media: MediaEntity
): String? = if (displayBitmap != null && blurBitmap != null) {
    // The result takes the blur's size. The sharp image's top-left corner goes at the crop offset,
    // so offsets of 100 and 50 place it 100 px right and 50 px down, and any part outside is
    // clipped.
    val bitmap = Bitmap.createBitmap(blurBitmap.width, blurBitmap.height, blurBitmap.config)
    Canvas(bitmap).run {
        // The blur is drawn first, at the origin and unscaled, so the sharp image lands on top of
        // it.
        drawBitmap(blurBitmap, Matrix(), null)
        drawBitmap(displayBitmap, leftByCrop.toFloat(), topByCrop.toFloat(), null)
        Utils.saveBitmap(bitmap, media.imageCroppedPath)
    }
} else {
    null
}

fun blurBitmap(media: MediaEntity, activity: EditorActivity): Bitmap? =
    Utils.loadBitmap(
        media.imageCroppedPath,
        activity,
        FFmpegCommandGenerator.videoWidth,
        FFmpegCommandGenerator.videoHeight
    )?.let { bitmap ->
        val res = bitmap.copy(bitmap.config, true)
        val rs = RenderScript.create(activity)
        val theIntrinsic =
            ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val tmpOut = Allocation.createTyped(rs, tmpIn.type)
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        theIntrinsic.setRadius(25f)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(res)
        // The native allocations, script and context are released once the result is copied out.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()
        res
    }

fun displayBitmap(
    media: MediaEntity,
    activity: EditorActivity,
    widthByCrop: Int,
    heightByCrop: Int
) = Utils.loadBitmap(media.imageCroppedPath, activity, widthByCrop, heightByCrop)
