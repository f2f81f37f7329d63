/*
 * Describes one selectable frame with the same shape as FilterEntity: it moves between screens as
 * a Parcelable and is marked for a Moshi adapter. The Parcel constructor reads id, name, path and
 * thumb in the order writeToParcel writes them, and turns a null string into an empty one.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ListItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrameEntity(
    override val id: Int,

    val name: String,

    val path: String,

    val thumb: String) : Parcelable, ListItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrameEntity> = object : Parcelable.Creator<FrameEntity> {
            override fun createFromParcel(parcel: Parcel): FrameEntity = FrameEntity(parcel)
            override fun newArray(size: Int): Array<FrameEntity?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )

    override fun thumbPath(): String = thumb
    /**
     * An id of -1 marks this entry as the none entry.
     */
    override fun isNone(): Boolean = id == -1

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(thumb)
    }

}
