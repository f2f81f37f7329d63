/*
 * Describes one music track, either a bundled asset or a device file, usable as a list item,
 * passed between Android components as a Parcelable and serialized through a generated Moshi
 * adapter. Equality, hashing and the parcel layout all cover the same seven fields in constructor
 * order, so adding a field means updating writeToParcel, createFromParcel, equals, hashCode and
 * toString together. The companion supplies the parcel creator and a fixed catalogue of twenty
 * bundled tracks, rebuilt on every call.
 */
package com.selneto.videoslideshow.videomaker.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.ListItem

/**
 * Asks Moshi's code generator for an adapter built from the constructor parameters; parameters
 * with defaults may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
class MusicEntity(
    override val id: Int,
    val name: String,
    var path: String = "",
    val thumb: String = "",
    var artist: String = "",
    var duration: Long = 0,
    val assetsPath: String = ""  // Relative sound asset path
) : ListItem, Parcelable {
    /**
     * An id of -1 marks the "none" entry; no bundled track uses it, since the catalogue ids run
     * from 0 to 19.
     */
    override fun isNone(): Boolean {
        return id == -1
    }

    override fun thumbPath(): String {
        return thumb
    }

    /** A bundled track (one of the app's assets) rather than one of the device's. */
    fun isAsset(): Boolean = assetsPath.isNotEmpty()

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order; changing one order without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeString(thumb)
        dest.writeString(artist)
        dest.writeLong(duration)
        dest.writeString(assetsPath)
    }

    /**
     * Compares all seven fields, so two entities with the same id but a different path or duration
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (thumb != other.thumb) return false
        if (artist != other.artist) return false
        if (duration != other.duration) return false
        if (assetsPath != other.assetsPath) return false

        return true
    }

    /**
     * A standard 31-multiplier fold over the same fields as equals; duration.hashCode() mixes the
     * Long's upper and lower 32 bits into one Int.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + assetsPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "MusicEntity(id=$id, name=$name, path=$path, thumb=$thumb, artist=$artist, duration=$duration, assetsPath=$assetsPath)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MusicEntity> = object : Parcelable.Creator<MusicEntity> {
            // The !! calls assume every string was written non-null, which holds for parcels from
            // writeToParcel because all of its fields are non-nullable.
            override fun createFromParcel(parcel: Parcel) = MusicEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )

            // Returns an array of the requested size filled with nulls, used for typed-array
            // reads.
            override fun newArray(size: Int): Array<MusicEntity?> = arrayOfNulls(size)
        }

        /** The bundled tracks, as new entities on each call. */
        @get:JvmName("defaultMusicEntities")
        val defaultMusics: List<MusicEntity>
            get() = getDefaultMusics().filterIsInstance<MusicEntity>()

        /**
         * Builds twenty new entities, ids 0 to 19, each with a name, a thumbnail URL and a
         * relative assetsPath; path, artist and duration keep their defaults, so every entry
         * reports isAsset() true. The list is typed as ListItem, which is why defaultMusics
         * narrows it back with filterIsInstance; that filter keeps all twenty.
         */
        fun getDefaultMusics(): List<ListItem> {
            // Because equality is by value, entries from separate calls compare equal even though
            // they are distinct objects.
            return listOf(
                MusicEntity(
                    0,
                    "Aoe 1",
                    thumb = "file:///android_asset/sound/aoe_1.png",
                    assetsPath = "sound/aoe_1.mp3",
                ),
                MusicEntity(
                    1,
                    "Aoe 2",
                    thumb = "file:///android_asset/sound/aoe_2.png",
                    assetsPath = "sound/aoe_2.mp3",
                ),
                MusicEntity(
                    2,
                    "Aoe 3",
                    thumb = "file:///android_asset/sound/aoe_3.png",
                    assetsPath = "sound/aoe_3.mp3",
                ),
                MusicEntity(
                    3,
                    "End Of The Night (Beat)",
                    thumb = "file:///android_asset/sound/end_of_the_night_beat.png",
                    assetsPath = "sound/end_of_the_night_beat.mp3",
                ),
                MusicEntity(
                    4,
                    "Freestyle Type (Beat)",
                    thumb = "file:///android_asset/sound/freestyle_type_beat.png",
                    assetsPath = "sound/freestyle_type_beat.mp3",
                ),
                MusicEntity(
                    5,
                    "Heavens Choir",
                    thumb = "file:///android_asset/sound/heavens_choir.png",
                    assetsPath = "sound/heavens_choir.mp3",
                ),
                MusicEntity(
                    6,
                    "Illuminati Confirmed",
                    thumb = "file:///android_asset/sound/illuminati_confirmed.png",
                    assetsPath = "sound/illuminati_confirmed.mp3",
                ),
                MusicEntity(
                    7,
                    "Jgeco Chicken",
                    thumb = "file:///android_asset/sound/jgeco_chicken.png",
                    assetsPath = "sound/jgeco_chicken.mp3",
                ),
                MusicEntity(
                    8,
                    "La La La La",
                    thumb = "file:///android_asset/sound/la_la_la_la.png",
                    assetsPath = "sound/la_la_la_la.mp3",
                ),
                MusicEntity(
                    9,
                    "Melody 1",
                    thumb = "file:///android_asset/sound/melody_1.png",
                    assetsPath = "sound/melody_1.mp3",
                ),
                MusicEntity(
                    10,
                    "Melody 2",
                    thumb = "file:///android_asset/sound/melody_2.png",
                    assetsPath = "sound/melody_2.mp3",
                ),
                MusicEntity(
                    11,
                    "Melody 3",
                    thumb = "file:///android_asset/sound/melody_3.png",
                    assetsPath = "sound/melody_3.mp3",
                ),
                MusicEntity(
                    12,
                    "Melody 4",
                    thumb = "file:///android_asset/sound/melody_4.png",
                    assetsPath = "sound/melody_4.mp3",
                ),
                MusicEntity(
                    13,
                    "Mine",
                    thumb = "file:///android_asset/sound/mine.png",
                    assetsPath = "sound/mine.mp3",
                ),
                MusicEntity(
                    14,
                    "Mine (Beat)",
                    thumb = "file:///android_asset/sound/mine_beat.png",
                    assetsPath = "sound/mine_beat.mp3",
                ),
                MusicEntity(
                    15,
                    "Every day i love you",
                    thumb = "file:///android_asset/sound/everydayiloveyou.png",
                    assetsPath = "sound/everydayiloveyou.mp3",
                ),
                MusicEntity(
                    16,
                    "nhac so xo",
                    thumb = "file:///android_asset/sound/nhacxoso.png",
                    assetsPath = "sound/nhacxoso.mp3",
                ),
                MusicEntity(
                    17,
                    "Victory",
                    thumb = "file:///android_asset/sound/victory3.png",
                    assetsPath = "sound/victory3.mp3",
                ),
                MusicEntity(
                    18,
                    "Slow tone",
                    thumb = "file:///android_asset/sound/slowtone.png",
                    assetsPath = "sound/slowtone.mp3",
                ),
                MusicEntity(
                    19,
                    "Dramatic",
                    thumb = "file:///android_asset/sound/dramatic.png",
                    assetsPath = "sound/dramatic.mp3",
                )
            )
        }
    }
}
