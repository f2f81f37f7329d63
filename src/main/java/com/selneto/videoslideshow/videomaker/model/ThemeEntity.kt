/*
 * Holds one theme entry, made of ids for a filter, a frame and music plus a picture count. It can
 * be shown as a list item, passed through an Android Parcel and serialised by Moshi. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. defaultThemes builds the
 * fixed catalogue, which starts with the entry whose id of -1 makes isNone true.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.ListItem

@JsonClass(generateAdapter = true)
data class ThemeEntity(
    override val id: Int,
    val thumb: String,
    val filterId: Int,
    val frameId: Int,
    val musicId: Int,
    val totalImage: Int,
    var previewPath: String = ""
) : ListItem, Parcelable {

    // An id of -1 marks the "none" entry
    override fun isNone(): Boolean = id == -1

    /** The theme's length, counted in pictures. */
    val duration: Int get() = totalImage

    /**
     * Returns thumb unchanged; for the catalogue entries that value is a file URI under
     * android_asset.
     */
    override fun thumbPath(): String = thumb

    /**
     * Writes the seven fields in constructor order; createFromParcel reads them back in the same
     * order, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(thumb)
        parcel.writeInt(filterId)
        parcel.writeInt(frameId)
        parcel.writeInt(musicId)
        parcel.writeInt(totalImage)
        parcel.writeString(previewPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves as the Parcelable.Creator that Android looks up under the name CREATOR, and also
     * holds the theme catalogue.
     */
    companion object CREATOR : Parcelable.Creator<ThemeEntity> {
        /**
         * readString()!! throws if a string slot holds null; writeToParcel writes the non-null
         * thumb and previewPath, so a parcel it produced reads back fully.
         */
        override fun createFromParcel(parcel: Parcel): ThemeEntity {
            return ThemeEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThemeEntity?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun defaultThemes(): List<ListItem> {
            return listOf(
                ThemeEntity(-1, "", -1, -1, -1, -1),
                ThemeEntity(
                    10,
                    "file:///android_asset/themes/theme_1.png",
                    -1, -1, 3, 34, "_1.mp4"
                ),
                ThemeEntity(
                    8,
                    "file:///android_asset/themes/theme_2.png",
                    -1, -1, 10, 18, "_2.mp4"
                ),
                ThemeEntity(
                    0,
                    "file:///android_asset/themes/theme_3.png",
                    6, -1, 8, 10, "_3.mp4"
                ),
                ThemeEntity(
                    2,
                    "file:///android_asset/themes/theme_4.png",
                    17, -1, 18, 17, "_4.mp4"
                ),
                ThemeEntity(
                    3,
                    "file:///android_asset/themes/theme_5.png",
                    -1, -1, 14, 24, "_5.mp4"
                ),
                ThemeEntity(
                    6,
                    "file:///android_asset/themes/theme_6.png",
                    -1, -1, 13, 14, "_6.mp4"
                ),
                ThemeEntity(
                    1,
                    "file:///android_asset/themes/theme_7.png",
                    -1, -1, 15, 11, "_7.mp4"
                ),
                ThemeEntity(
                    9,
                    "file:///android_asset/themes/theme_8.png",
                    -1, -1, 6, 10, "_8.mp4"
                ),
                ThemeEntity(
                    4,
                    "file:///android_asset/themes/theme_9.png",
                    -1, 17, 17, 12, "_9.mp4"
                ),
                ThemeEntity(
                    5,
                    "file:///android_asset/themes/theme_10.png",
                    -1, 18, 19, 12, "_10.mp4"
                ),
                ThemeEntity(
                    7,
                    "file:///android_asset/themes/theme_11.png",
                    -1, -1, 16, 12, "_11.mp4"
                )
            )
        }
    }
}
