/*
 * Prepares one media item for rendering: decodes its original at the output size, saves it as a
 * PNG in the activity's session folder and sets the MP4 path the FFmpeg step later writes to.
 */
package com.selneto.videoslideshow.videomaker.features.drag_drop

import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import unnamed.Utils

fun cropImageItem(media: MediaEntity, activity: DragDropActivity): MediaEntity {


    // ẢNH
    val bitmap = Utils.decodeBitmap(
        media.originalPath,
        activity,
        FFmpegCommandGenerator.outputWidth,
        FFmpegCommandGenerator.outputHeight
    )
    // When decoding returns null the path becomes empty, and the caller then drops this item from
    // the render list.
    media.imagePath =
        bitmap?.let { Utils.saveBitmap(it, "${activity.myParentFolderPath}/${media.createdTime}_pic_original.png") }
            ?: ""


    // VIDEO
    media.videoPath =
        "${activity.myParentFolderPath}/${media.createdTime}_vid_original.mp4"

    // The same mutated object is returned, so the caller's list already holds the new paths.
    return media



}
