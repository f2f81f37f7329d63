/*
 * Holds an editing session: its media list, aspect-ratio mode, optional theme, frame, filter and
 * music with its start, end and duration times, and five selected list positions. It is marked for
 * a Moshi JSON adapter. As a Parcelable it is written by writeToParcel and read back by the
 * private Parcel constructor. The parcel carries no field names, so both sides must handle the
 * fields in the same order and encoding. Each nullable field is sent as an int flag (0 absent, 1
 * present), followed by its value only when present.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator.RatioEditorMode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionEntity(
    val createdTime: Long,
    var mediaList: List<MediaEntity>,
    var ratioEditorMode: Int = -1,
    var theme: ThemeEntity? = null,
    var frame: FrameEntity? = null,
    var filter: FilterEntity? = null,
    var music: MusicEntity? = null,
    var musicStartTime: Float? = null,
    var musicEndTime: Float? = null,
    var musicDuration: Float? = null,
    var themeSelectedPosition: Int = 0,
    var transitionSelectedPosition: Int = 0,
    var effectSelectedPosition: Int = 0,
    var frameSelectedPosition: Int = 0,
    var filterSelectedPosition: Int = 0
) : Parcelable {
    /**
     * Reads in writeToParcel's order, so changing one side without the other shifts every later
     * read. The list arrives as a count followed by that many entries, and a count of 0 gives an
     * empty list.
     */
    private constructor(parcel: Parcel) : this(
        createdTime = parcel.readLong(),
        mediaList = ArrayList<MediaEntity>().apply {
            repeat(parcel.readInt()) {
                add(MediaEntity.CREATOR.createFromParcel(parcel))
            }
        },
        ratioEditorMode = parcel.readInt(),
        theme = if (parcel.readInt() == 0) null else ThemeEntity.CREATOR.createFromParcel(parcel),
        frame = if (parcel.readInt() == 0) null else FrameEntity.CREATOR.createFromParcel(parcel),
        filter = if (parcel.readInt() == 0) null else FilterEntity.CREATOR.createFromParcel(parcel),
        music = if (parcel.readInt() == 0) null else MusicEntity.CREATOR.createFromParcel(parcel),
        musicStartTime = if (parcel.readInt() == 0) null else parcel.readFloat(),
        musicEndTime = if (parcel.readInt() == 0) null else parcel.readFloat(),
        musicDuration = if (parcel.readInt() == 0) null else parcel.readFloat(),
        themeSelectedPosition = parcel.readInt(),
        transitionSelectedPosition = parcel.readInt(),
        effectSelectedPosition = parcel.readInt(),
        frameSelectedPosition = parcel.readInt(),
        filterSelectedPosition = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createdTime)
        parcel.writeInt(mediaList.size)
        mediaList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(ratioEditorMode)
        theme.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The frame's id, name, path and thumb are written inline here, while the constructor
        // reads them through FrameEntity.CREATOR. That creator must therefore read these four
        // fields in this order. The same holds for filter below.
        frame.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.id)
                parcel.writeString(it.name)
                parcel.writeString(it.path)
                parcel.writeString(it.thumb)
            }
        }
        filter.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.id)
                parcel.writeString(it.name)
                parcel.writeString(it.path)
                parcel.writeString(it.thumb)
            }
        }
        music.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A null time writes only the flag 0, with no float after it. Example: music with no
        // musicEndTime gives 1, start, 0, 1, duration.
        musicStartTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        musicEndTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        musicDuration.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        parcel.writeInt(themeSelectedPosition)
        parcel.writeInt(transitionSelectedPosition)
        parcel.writeInt(effectSelectedPosition)
        parcel.writeInt(frameSelectedPosition)
        parcel.writeInt(filterSelectedPosition)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects. newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SessionEntity> {
        override fun createFromParcel(parcel: Parcel): SessionEntity {
            return SessionEntity(parcel)
        }

        override fun newArray(size: Int): Array<SessionEntity?> {
            return arrayOfNulls(size)
        }
    }

    /** The session's id is its creation time. */
    val id: Long get() = createdTime

    /** The clips in order, as an FFmpeg concat list. */
    fun getInfoText(): String = mediaList.joinToString("", transform = SessionEntityFileLine)

    fun hasTheme(): Boolean {
        return theme != null
    }

    /**
     * Any value other than 0, 1 or 2, including the default -1, selects NONE. The chosen mode is
     * passed to FFmpegCommandGenerator instead of being returned.
     */
    fun applyRatioEditorMode() {
        FFmpegCommandGenerator.setRatioEditorMode(
            when (ratioEditorMode) {
                0 -> RatioEditorMode.PORTRAIT
                1 -> RatioEditorMode.LANDSCAPE
                2 -> RatioEditorMode.SQUARE
                else -> RatioEditorMode.NONE
            }
        )
    }
}
