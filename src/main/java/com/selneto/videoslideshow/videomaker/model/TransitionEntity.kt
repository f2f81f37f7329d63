/*
 * Holds one transition entry, made of an effect asset path and two flags, that can be shown as a
 * list item, passed through an Android Parcel and serialised by Moshi. A secondary constructor
 * turns a nullable effect path into an empty string. The parcel carries five values, written and
 * read in the same order.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.ListItem

@JsonClass(generateAdapter = true)
data class TransitionEntity(
    override val id: Int,
    val name: String,
    val thumb: String,
    val effect: String = "",
    val needTwoImage: Boolean = false,
    val isPro: Boolean = false
) : ListItem, Parcelable {

    /** The catalogue names the overlay asset path; null means none. */
    constructor(id: Int, name: String, thumb: String, effectFilePathInAsset: String?, isPro: Boolean = false) :
        this(id, name, thumb, effectFilePathInAsset ?: "", isPro = isPro)

    // An id of -1 marks the "none" entry
    override fun isNone(): Boolean = id == -1

    override fun thumbPath(): String = thumb

    /**
     * Writes id, name, thumb, effect, and needTwoImage as 1 or 0; createFromParcel reads them back
     * in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(thumb)
        parcel.writeString(effect)
        parcel.writeInt(if (needTwoImage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransitionEntity> {
        /**
         * readInt() != 0 turns the stored 1 or 0 back into a Boolean.
         */
        override fun createFromParcel(parcel: Parcel): TransitionEntity {
            return TransitionEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransitionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
