/*
 * Converts JSON objects to MusicEntity values and back with Moshi. fromJson matches each key to an
 * index in options, reads its value with one of three shared type adapters, and clears a bit in
 * mask0 for each of the five properties that have defaults. The finished mask chooses between a
 * direct constructor call and a reflective call to Kotlin's default-arguments constructor, which
 * is looked up once and cached in constructorRef. toJson writes all seven properties under the
 * same key names.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MusicEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MusicEntity>() {

    /**
     * The key order here sets the index that selectName returns, so the cases in fromJson and the
     * mask bits (path = 4 through assetsPath = 64) depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "path", "thumb", "artist", "duration", "assetsPath")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")

    /**
     * Set on the first fromJson call that needs the default-arguments constructor. The volatile
     * write lets other threads reuse it, though two threads may each do the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<MusicEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MusicEntity)"

    override fun fromJson(reader: JsonReader): MusicEntity {
        // Starts at 0L rather than null so the reflective call can pass a primitive long when
        // duration is absent; its bit stays set, so the default applies instead.
        var durationM: Long? = 0L
        reader.beginObject()
        // All bits start set, and a bit left set marks a parameter that should take its default.
        // The bit values 1 and 2 (id and name) are never cleared because those two have no
        // default.
        var mask0 = -1
        var idM: Int? = null
        var nameM: String? = null
        var pathM: String? = null
        var thumbM: String? = null
        var artistM: String? = null
        var assetsPathM: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier value. An explicit JSON null for a known key throws instead of falling
            // back to a default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idM = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    nameM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    pathM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    thumbM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    artistM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artist", "artist", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    durationM = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    assetsPathM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetsPath", "assetsPath", reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -125 means every property with a default value was present, so the primary constructor is enough
        return if (mask0 == -125) {
            // -1 with bits 4+8+16+32+64 = 124 cleared gives -125. The casts and !! cannot fail
            // here because each bit is cleared only after its variable has been assigned.
            MusicEntity(
                idM ?: throw Util.missingProperty("id", "id", reader),
                nameM ?: throw Util.missingProperty("name", "name", reader),
                pathM as String,
                thumbM as String,
                artistM as String,
                durationM!!,
                assetsPathM as String
            )
        } else {
            // Example: if thumb is missing, bit 8 stays set and mask0 is -117, so this branch
            // runs. The trailing Int and DefaultConstructorMarker parameters match Kotlin's
            // constructor for default arguments, which uses the mask to choose the defaulted
            // parameters.
            val constructorM = constructorRef ?: MusicEntity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructorM.newInstance(
                idM ?: throw Util.missingProperty("id", "id", reader),
                nameM ?: throw Util.missingProperty("name", "name", reader),
                pathM,
                thumbM,
                artistM,
                durationM,
                assetsPathM,
                mask0,
                null
            )
        }
    }

    /**
     * Throws for a null value instead of writing JSON null. Every property is written, so output
     * from here takes fromJson's direct-constructor branch when it is read back.
     */
    override fun toJson(writer: JsonWriter, nameM: MusicEntity?) {
        if (nameM == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, nameM.id)
        writer.name("name")
        stringAdapter.toJson(writer, nameM.name)
        writer.name("path")
        stringAdapter.toJson(writer, nameM.path)
        writer.name("thumb")
        stringAdapter.toJson(writer, nameM.thumb)
        writer.name("artist")
        stringAdapter.toJson(writer, nameM.artist)
        writer.name("duration")
        longAdapter.toJson(writer, nameM.duration)
        writer.name("assetsPath")
        stringAdapter.toJson(writer, nameM.assetsPath)
        writer.endObject()
    }
}
