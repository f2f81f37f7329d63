package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.File

/**
 * Represents a single media item (photo) in the slideshow with optional video transition,
 * effect, and edited video data.
 *
 * This class implements [Parcelable] for passing data between Android components.
 * [equals] and [hashCode] only use [imageRealPath] and [createdTime].
 *
 * @property imageRealPath Full path to the original image file.
 * @property imageCroppedPath Full path to a cropped copy of the image.
 * @property createdTime Timestamp string used for filename generation.
 * @property transition Video transition effect applied to this image, or null.
 * @property effect Video effect applied to this image, or null.
 * @property videoRealPath Full path to the unedited source video file.
 * @property videoEditedPath Full path to the edited video output, or empty.
 * @constructor Creates a new media entity with the given paths and optional transition/effect.
 */
@JsonClass(generateAdapter = true)
class MediaEntity(
    val imageRealPath: String,
    var imageCroppedPath: String = "",
    var createdTime: String = "",
    @Transient
    var videoRealPath: String = "",
    @Transient
    var transition: TransitionEntity? = null,
    @Transient
    var effect: EffectEntity? = null,
    @Transient
    var videoEditedPath: String = ""
) : Parcelable {

    /**
     * Parcel order below is imageRealPath, imageCroppedPath, createdTime, videoRealPath,
     * transition, effect, videoEditedPath, and CREATOR must read in exactly this order.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns the best video path for playback: edited video if available, else original.
     */
    fun getPlaybackPath(): String {
        // An empty edited path means no edit exists, so playback falls back to the source video.
        return if (videoEditedPath.isEmpty()) videoRealPath else videoEditedPath
    }

    /**
     * Deletes the edited video, the cropped image and the video if they exist
     */
    fun deleteFiles() {
        // The edited video is removed and its path cleared first, then the cropped image and the
        // source video. The original image at imageRealPath is never deleted.
        clearVideoEditedPath()
        // When a path is empty, File("") does not exist, so nothing is deleted for it.
        val imageCropped = File(imageCroppedPath)
        if (imageCropped.exists()) {
            imageCropped.delete()
        }
        val video = File(videoRealPath)
        if (video.exists()) {
            video.delete()
        }
    }

    /**
     * Deletes the edited video file and clears the edited path reference
     */
    fun clearVideoEditedPath() {
        val videoEdited = File(videoEditedPath)
        if (videoEdited.exists()) {
            videoEdited.delete()
        }
        videoEditedPath = ""
    }

    /**
     * Returns a unique file name for a copied media file based on creation time and current time.
     *
     * @param ext file extension (e.g. "png", "mp4")
     * @return file name string
     */
    fun createCopiedPath(ext: String): String {
        // Only "png", in any case, counts as a picture; every other extension is labelled "vid".
        val type = if (ext.equals("png", ignoreCase = true)) "pic" else "vid"
        // For example, createdTime "123" and ext "png" give "123_pic_copied_at_<millis>.png".
        return "${createdTime}_${type}_copied_at_${System.currentTimeMillis()}.$ext"
    }

    /**
     * Returns a unique file path for an edited video clip based on creation time and current time.
     *
     * @param saveDir the directory where the edited video should be saved
     * @return file path string
     */
    fun createEditedVideoPath(saveDir: String): String {
        // The timestamp in milliseconds keeps repeated edits of the same item in distinct files.
        return "$saveDir/${createdTime}_vid_edited_at_${System.currentTimeMillis()}.mp4"
    }

    /**
     * Returns the playback path, falling back to the original video path when it is empty.
     * Useful for determining which video file to use for rendering.
     */
    fun getVideoPath(): String {
        return if (getPlaybackPath().isEmpty()) videoRealPath else getPlaybackPath()
    }

    /**
     * Equality compares only imageRealPath, ignoring case, and createdTime; the crop, video,
     * transition and effect are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MediaEntity) {
            return imageRealPath.equals(other.imageRealPath, true)
                    && createdTime == other.createdTime
        }
        return false
    }

    override fun hashCode(): Int {
        var result = imageRealPath.lowercase().hashCode()
        result = result + createdTime.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageRealPath)
        dest.writeString(imageCroppedPath)
        dest.writeString(createdTime)
        dest.writeString(videoRealPath)
        // A 0 or 1 flag precedes each nullable object so that CREATOR knows whether to read one.
        val transition = transition
        if (transition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transition.writeToParcel(dest, flags)
        }
        val effect = effect
        if (effect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            effect.writeToParcel(dest, flags)
        }
        dest.writeString(videoEditedPath)
    }

    /** The photo as picked. */
    val originalPath: String get() = imageRealPath

    /** The photo cropped to the video size. */
    var imagePath: String
        get() = imageCroppedPath
        set(value) {
            imageCroppedPath = value
        }

    /** The photo's clip (getVideoPath() is the clip to play). */
    @get:JvmName("getClipPath")
    @set:JvmName("setClipPath")
    var videoPath: String
        get() = videoRealPath
        set(value) {
            videoRealPath = value
        }

    /** The clip with its transition or effect. */
    var animationPath: String
        get() = videoEditedPath
        set(value) {
            videoEditedPath = value
        }

    fun currentAnimationPath(): String = videoEditedPath

    fun generateFileName(ext: String): String = createCopiedPath(ext)

    fun copy() = MediaEntity(imageRealPath, imageCroppedPath, createdTime, videoRealPath, transition, effect, videoEditedPath)

    override fun toString(): String {
        return "MediaEntity(imageRealPath=$imageRealPath, imageCroppedPath=$imageCroppedPath, createdTime=$createdTime, _videoRealPath=$videoRealPath, _transition=$transition, _effect=$effect, _videoEditedPath=$videoEditedPath)"
    }

    /**
     * Companion object containing the Parcelable CREATOR.
     */
    companion object {
        /**
         * Parcelable creator for deserializing MediaEntity from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaEntity> = object : Parcelable.Creator<MediaEntity> {
            // Arguments are read in the order writeToParcel wrote them, and each one maps to the
            // constructor parameter in the same position.
            override fun createFromParcel(parcel: Parcel) = MediaEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TransitionEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) EffectEntity.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MediaEntity?> = arrayOfNulls(size)
        }
    }
}
