package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [FrameEntity].
 *
 * Converts between [FrameEntity] and its JSON representation.
 *
 * @param moshi The Moshi instance to create delegate adapters from.
 */
class FrameEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrameEntity>() {
    /** JSON field name options for fast field lookup during parsing. */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb")

    /** Delegate adapter for the id field (Int). */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    /** Delegate adapter for string fields (name, path, thumb). */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Parses a [FrameEntity] from the JSON stream.
     *
     * @param reader The JSON reader positioned at the start of the object.
     * @return The parsed [FrameEntity] instance.
     */
    override fun fromJson(reader: JsonReader): FrameEntity {
        // Indexes 0 to 3 returned by selectName follow the order of names in options, so
        // reordering that list requires renumbering the branches below.
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var path: String? = null
        var thumb: String? = null

        // A key that appears twice keeps its last value, because each occurrence overwrites the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field is rejected here instead of being treated as
                // missing.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                3 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb",
                        "thumb", reader)
                -1 -> {
                    // Unknown keys are skipped with their values so that extra fields in the input
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-property checks run only after the whole object is consumed, so an absent
        // field fails even when the rest is valid.
        return FrameEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader)
        )
    }

    /**
     * Serializes a [FrameEntity] to the JSON stream.
     *
     * @param writer The JSON writer.
     * @param value The [FrameEntity] to serialize, or null.
     */
    override fun toJson(writer: JsonWriter, value: FrameEntity?) {
        // This adapter never writes null itself; a nullable value needs the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four fields are always written, which matches the four fields that fromJson
        // requires.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("path")
        stringAdapter.toJson(writer, value.path)

        writer.name("thumb")
        stringAdapter.toJson(writer, value.thumb)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FrameEntity)"
}
