/*
 * Converts a ThemeEntity to and from a JSON object with seven named properties, using one Int
 * adapter and one String adapter. fromJson requires id, thumb, filterId, frameId, musicId and
 * totalImage. It tracks previewPath, the only parameter with a default, through one mask bit. When
 * previewPath is present, the primary constructor is called. Otherwise the synthetic defaults
 * constructor is found by reflection, cached in constructorRef and called, so the default applies.
 * toJson writes all seven names in a fixed order.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeEntity>() {
    /**
     * selectName returns positions 0 to 6 from this list, and the when branches in fromJson match
     * them one to one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "thumb", "filterId",
        "frameId", "musicId", "totalImage", "previewPath")

    /**
     * One Int adapter serves all five Int properties, and one String adapter serves both thumb and
     * previewPath.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "thumb")

    @Volatile
    private var constructorRef: Constructor<ThemeEntity>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ThemeEntity").append(')')
    }

    /**
     * Unknown names are skipped, and a repeated name overwrites the earlier value. A JSON null for
     * any property throws at once, while an absent required property throws only after the whole
     * object has been read.
     */
    override fun fromJson(reader: JsonReader): ThemeEntity {
        var id: Int? = null
        var thumb: String? = null
        var filterId: Int? = null
        var frameId: Int? = null
        var musicId: Int? = null
        var totalImage: Int? = null
        var previewPath: String? = null
        // Starts with all bits set; only bit 6, the position of previewPath, is ever cleared.
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    thumb = stringAdapter.fromJson(reader)
                    if (thumb == null) {
                        throw Util.unexpectedNull("thumb", "thumb", reader)
                    }
                }
                2 -> {
                    filterId = intAdapter.fromJson(reader)
                    if (filterId == null) {
                        throw Util.unexpectedNull("filterId", "filterId", reader)
                    }
                }
                3 -> {
                    frameId = intAdapter.fromJson(reader)
                    if (frameId == null) {
                        throw Util.unexpectedNull("frameId", "frameId", reader)
                    }
                }
                4 -> {
                    musicId = intAdapter.fromJson(reader)
                    if (musicId == null) {
                        throw Util.unexpectedNull("musicId", "musicId", reader)
                    }
                }
                5 -> {
                    totalImage = intAdapter.fromJson(reader)
                    if (totalImage == null) {
                        throw Util.unexpectedNull("totalImage", "totalImage", reader)
                    }
                }
                6 -> {
                    previewPath = stringAdapter.fromJson(reader)
                    if (previewPath == null) {
                        throw Util.unexpectedNull("previewPath", "previewPath", reader)
                    }
                    // 0xffffffbf is -1 with bit 6 cleared, which marks previewPath as supplied.
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means previewPath was read, so no default is needed and the cast below holds
        // because a null previewPath already threw. Otherwise mask1 is still -1, and bit 6 tells
        // the defaults constructor to use its own previewPath default.
        if (mask1 == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ThemeEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
                filterId = filterId ?: throw Util.missingProperty("filterId", "filterId", reader),
                frameId = frameId ?: throw Util.missingProperty("frameId", "frameId", reader),
                musicId = musicId ?: throw Util.missingProperty("musicId", "musicId", reader),
                totalImage = totalImage ?: throw Util.missingProperty("totalImage", "totalImage",
                    reader),
                previewPath = previewPath as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor; the mask marks the absent values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ThemeEntity> = this.constructorRef ?:
                    ThemeEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow ThemeEntity's parameter order, then mask1, then null for the
            // marker parameter. previewPath is null on this path, but its set bit makes the
            // constructor replace it with the default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
                filterId ?: throw Util.missingProperty("filterId", "filterId", reader),
                frameId ?: throw Util.missingProperty("frameId", "frameId", reader),
                musicId ?: throw Util.missingProperty("musicId", "musicId", reader),
                totalImage ?: throw Util.missingProperty("totalImage", "totalImage", reader),
                previewPath,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThemeEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the seven properties in constructor order; since none of them is nullable, the
        // output always contains previewPath, and reading it back takes the direct-constructor
        // branch.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("thumb")
        stringAdapter.toJson(writer, value_.thumb)
        writer.name("filterId")
        intAdapter.toJson(writer, value_.filterId)
        writer.name("frameId")
        intAdapter.toJson(writer, value_.frameId)
        writer.name("musicId")
        intAdapter.toJson(writer, value_.musicId)
        writer.name("totalImage")
        intAdapter.toJson(writer, value_.totalImage)
        writer.name("previewPath")
        stringAdapter.toJson(writer, value_.previewPath)
        writer.endObject()
    }
}
