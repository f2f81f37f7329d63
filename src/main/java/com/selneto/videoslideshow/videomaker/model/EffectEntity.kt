/*
 * Describes one selectable effect, carried between screens as a Parcelable and read from JSON
 * through EffectEntityJsonAdapter. writeToParcel and the private Parcel constructor must keep the
 * same field order. isPro is in neither of them, so a copy rebuilt from a Parcel always has isPro
 * false.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ListItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EffectEntity (
    override val id: Int,

    val name: String,

    val path: String,

    val thumb: String,

    val keepRatio: Boolean = false,

    val isPro: Boolean = false
    ): Parcelable, ListItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EffectEntity> = object : Parcelable.Creator<EffectEntity> {
            override fun createFromParcel(parcel: Parcel): EffectEntity = EffectEntity(parcel)
            override fun newArray(size: Int): Array<EffectEntity?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in writeToParcel's order. A null string becomes an empty one, and keepRatio
     * is restored from the written 1 or 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() != 0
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
        parcel.writeInt(if (keepRatio) 1 else 0)
    }

}
