/*
 * Reads and writes MediaEntity as a JSON object with seven keys, delegating strings, effects and
 * transitions to adapters obtained from the Moshi instance. fromJson collects each key into a
 * local, then builds the entity through the primary constructor, or, when imageCroppedPath or
 * createdTime is absent, through Kotlin's synthetic default-argument constructor driven by a bit
 * mask, looked up by reflection once and cached. The other fields are assigned after construction,
 * overriding the constructor defaults. toJson writes the same seven keys in a fixed order.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [MediaEntity].
 *
 * Converts between [MediaEntity] and its JSON representation.
 *
 * @param moshi The Moshi instance to create delegate adapters from.
 */
class MediaEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaEntity>() {
    /** JSON field name options for fast field lookup during parsing. */
    private val options: JsonReader.Options = JsonReader.Options.of("imageRealPath",
            "imageCroppedPath", "createdTime", "effect", "transition", "videoEditedPath",
            "videoRealPath")

    /** Delegate adapter for String fields. */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageRealPath")

    /** Delegate adapter for nullable [EffectEntity] fields. */
    private val effectAdapter: JsonAdapter<EffectEntity?> = moshi.adapter(EffectEntity::class.java,
            emptySet(), "effect")

    /** Delegate adapter for nullable [TransitionEntity] fields. */
    private val transitionAdapter: JsonAdapter<TransitionEntity?> = moshi.adapter(
            TransitionEntity::class.java, emptySet(), "transition")

    /** Cached constructor reference for creating MediaEntity instances. */
    @Volatile
    private var constructorRef: Constructor<MediaEntity>? = null

    /**
     * Parses a [MediaEntity] from the JSON stream.
     *
     * @param reader The JSON reader positioned at the start of the object.
     * @return The parsed [MediaEntity] instance.
     */
    override fun fromJson(reader: JsonReader): MediaEntity {
        reader.beginObject()
        var imageRealPath: String? = null
        var imageCroppedPath: String? = null
        var createdTime: String? = null
        var effect: EffectEntity? = null
        var effectSet: Boolean = false
        var transition: TransitionEntity? = null
        var transitionSet: Boolean = false
        var videoEditedPath: String? = null
        var videoRealPath: String? = null
        // Each set bit means "use the constructor default" for the parameter at that position; bit
        // 1 is imageCroppedPath and bit 2 is createdTime, and reading either key clears its bit.
        var mask0: Int = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed; unknown
            // keys are skipped together with their values.
            when (reader.selectName(this.options)) {
                0 -> {
                    imageRealPath = this.stringAdapter.fromJson(reader)
                    if (imageRealPath == null) {
                        throw Util.unexpectedNull("imageRealPath", "imageRealPath", reader)
                    }
                }
                1 -> {
                    imageCroppedPath = this.stringAdapter.fromJson(reader)
                    if (imageCroppedPath == null) {
                        throw Util.unexpectedNull("imageCroppedPath", "imageCroppedPath", reader)
                    }
                    // The bit is cleared only after the null check above, so a cleared bit means a
                    // non-null value was read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    createdTime = this.stringAdapter.fromJson(reader)
                    if (createdTime == null) {
                        throw Util.unexpectedNull("createdTime", "createdTime", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    effect = this.effectAdapter.fromJson(reader)
                    // The flag separates an explicit JSON null, which is still assigned after
                    // construction, from an absent key, which leaves the constructor's null.
                    effectSet = true
                }
                4 -> {
                    transition = this.transitionAdapter.fromJson(reader)
                    transitionSet = true
                }
                5 -> {
                    videoEditedPath = this.stringAdapter.fromJson(reader)
                    if (videoEditedPath == null) {
                        throw Util.unexpectedNull("videoEditedPath", "videoEditedPath", reader)
                    }
                }
                6 -> {
                    videoRealPath = this.stringAdapter.fromJson(reader)
                    if (videoRealPath == null) {
                        throw Util.unexpectedNull("videoRealPath", "videoRealPath", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present: -1 (0xffffffff) and 0xfffffffd gives 0xfffffffd, and that and
        // 0xfffffffb gives 0xfffffff9, so the primary constructor gets both values and the casts
        // below hold.
        if (mask0 == 0xfffffff9.toInt()) {
            val entity = MediaEntity(
                imageRealPath ?: throw Util.missingProperty("imageRealPath", "imageRealPath",
                        reader),
                imageCroppedPath as kotlin.String,
                createdTime as kotlin.String)
            if (effectSet) entity.effect = effect
            if (transitionSet) entity.transition = transition
            // videoRealPath still holds its constructor default here, since it is assigned on the
            // next line, so when the key is absent this fallback reads the entity's defaults
            // rather than the JSON value of videoRealPath.
            entity.videoEditedPath = videoEditedPath ?: entity.getPlaybackPath()
            entity.videoRealPath = videoRealPath ?: entity.videoRealPath
            return entity
        } else {
            // The lookup matches the exact parameter list: the seven MediaEntity parameters, the
            // Int mask and the DefaultConstructorMarker; concurrent first calls may each look it
            // up, and the volatile field keeps the last result.
            val localeConstructor: Constructor<MediaEntity> = this.constructorRef ?:
                    MediaEntity::class.java.getDeclaredConstructor(java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, com.selneto.videoslideshow.videomaker.model.TransitionEntity::class.java,
                    com.selneto.videoslideshow.videomaker.model.EffectEntity::class.java,
                    java.lang.String::class.java, kotlin.Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // Positions whose mask bit is still set take their defaults, so the nulls for
            // videoRealPath, transition, effect and videoEditedPath (and for an absent
            // imageCroppedPath or createdTime) are ignored; the trailing null fills the marker
            // parameter.
            val entity = localeConstructor.newInstance(imageRealPath ?: throw Util.missingProperty(
                    "imageRealPath", "imageRealPath", reader), imageCroppedPath,
                    createdTime, null, null, null,
                    null, mask0, null)
            if (effectSet) entity.effect = effect
            if (transitionSet) entity.transition = transition
            entity.videoEditedPath = videoEditedPath ?: entity.getPlaybackPath()
            entity.videoRealPath = videoRealPath ?: entity.videoRealPath
            return entity
        }
    }

    /**
     * Serializes a [MediaEntity] to the JSON stream.
     *
     * @param writer The JSON writer.
     * @param value The [MediaEntity] to serialize, or null.
     */
    override fun toJson(writer: JsonWriter, value: MediaEntity?) {
        // A null value throws instead of writing JSON null; callers that need null support wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageRealPath")
        this.stringAdapter.toJson(writer, value.imageRealPath)
        writer.name("imageCroppedPath")
        this.stringAdapter.toJson(writer, value.imageCroppedPath)
        writer.name("createdTime")
        this.stringAdapter.toJson(writer, value.createdTime)
        writer.name("effect")
        this.effectAdapter.toJson(writer, value.effect)
        writer.name("transition")
        this.transitionAdapter.toJson(writer, value.transition)
        writer.name("videoEditedPath")
        // The key holds getPlaybackPath(), not the field: with videoEditedPath "" and
        // videoRealPath "a.mp4", both keys are written as "a.mp4", and fromJson then sets
        // videoEditedPath to "a.mp4".
        this.stringAdapter.toJson(writer, value.getPlaybackPath())
        writer.name("videoRealPath")
        this.stringAdapter.toJson(writer, value.videoRealPath)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaEntity)"
}
