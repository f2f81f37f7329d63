/*
 * Describes one selectable filter, carried between screens as a Parcelable and read from JSON
 * through FilterEntityJsonAdapter. writeToParcel writes id, name, path and thumb, and the private
 * Parcel constructor reads them back in the same order, so adding a field means changing both.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ListItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterEntity(
    override val id: Int,

    val name: String,

    val path: String,

    val thumb: String) : Parcelable, ListItem {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterEntity> = object : Parcelable.Creator<FilterEntity> {
            override fun createFromParcel(parcel: Parcel): FilterEntity = FilterEntity(parcel)
            override fun newArray(size: Int): Array<FilterEntity?> = arrayOfNulls(size)
        }
    }

    /**
     * A null string read back becomes an empty one.
     */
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
