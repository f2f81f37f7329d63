/*
 * Converts a SessionEntity to and from a JSON object with fifteen named properties, using one
 * Moshi adapter for each member type. fromJson reads the names in any order and records in a bit
 * mask which properties with defaults appeared. If every one of them appeared, it calls the
 * primary constructor. Otherwise it calls the synthetic defaults constructor through reflection,
 * which it caches in constructorRef. toJson writes the same fifteen names in a fixed order. The
 * order of the options list fixes the index selectName returns, so the when branches and the mask
 * bits in fromJson depend on that order.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per distinct member type and reuses it across properties of that type; apart
 * from the constructor cache, nothing changes after construction.
 */
class SessionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionEntity>() {
    /**
     * selectName returns a name's position in this list, from 0 for createdTime to 14 for
     * filterSelectedPosition; reordering it means reordering the when branches and mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdTime", "mediaList",
        "ratioEditorMode", "theme", "frame", "filter", "music", "musicStartTime", "musicEndTime",
        "musicDuration", "themeSelectedPosition", "transitionSelectedPosition",
        "effectSelectedPosition", "frameSelectedPosition", "filterSelectedPosition")

    private val createdTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "createdTime")

    /**
     * Types.newParameterizedType builds the List<MediaEntity> type, so Moshi resolves an adapter
     * for the element type rather than for a raw list.
     */
    private val mediaListAdapter: JsonAdapter<List<MediaEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaEntity::class.java),
        emptySet(), "mediaList")

    /**
     * Shared by ratioEditorMode and all five SelectedPosition properties, since all six are Int.
     */
    private val ratioEditorModeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "ratioEditorMode")

    private val themeAdapter: JsonAdapter<ThemeEntity?> = moshi.adapter(ThemeEntity::class.java,
        emptySet(), "theme")

    private val frameAdapter: JsonAdapter<FrameEntity?> = moshi.adapter(FrameEntity::class.java,
        emptySet(), "frame")

    private val filterAdapter: JsonAdapter<FilterEntity?> = moshi.adapter(FilterEntity::class.java,
        emptySet(), "filter")

    private val musicAdapter: JsonAdapter<MusicEntity?> = moshi.adapter(MusicEntity::class.java,
        emptySet(), "music")

    /**
     * A boxed Float adapter shared by musicStartTime, musicEndTime and musicDuration, all three of
     * which may hold null.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "musicStartTime")

    @Volatile
    private var constructorRef: Constructor<SessionEntity>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SessionEntity").append(')')
    }

    /**
     * Unknown names are skipped, and a repeated name overwrites the earlier value. A JSON null
     * throws for createdTime, mediaList and the Int properties, while the object and Float
     * properties accept null. A missing createdTime or mediaList throws only after the whole
     * object has been read.
     */
    override fun fromJson(reader: JsonReader): SessionEntity {
        var createdTime: Long? = null
        var mediaList: List<MediaEntity>? = null
        // Int properties with defaults start at 0 only to fill their primitive slot; if the name
        // never appears, the mask bit stays set and the constructor's own default replaces this 0.
        var ratioEditorMode: Int? = 0
        var theme: ThemeEntity? = null
        var frame: FrameEntity? = null
        var filter: FilterEntity? = null
        var music: MusicEntity? = null
        var musicStartTime: Float? = null
        var musicEndTime: Float? = null
        var musicDuration: Float? = null
        var themeSelectedPosition: Int? = 0
        var transitionSelectedPosition: Int? = 0
        var effectSelectedPosition: Int? = 0
        var frameSelectedPosition: Int? = 0
        var filterSelectedPosition: Int? = 0
        // Starts with all bits set; reading the parameter at position n clears bit n, and only
        // positions 2 to 14 carry defaults, so bits 0 and 1 are never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdTime = createdTimeAdapter.fromJson(reader)
                    if (createdTime == null) {
                        throw Util.unexpectedNull("createdTime", "createdTime", reader)
                    }
                }
                1 -> {
                    mediaList = mediaListAdapter.fromJson(reader)
                    if (mediaList == null) {
                        throw Util.unexpectedNull("mediaList", "mediaList", reader)
                    }
                }
                2 -> {
                    ratioEditorMode = ratioEditorModeAdapter.fromJson(reader)
                    if (ratioEditorMode == null) {
                        throw Util.unexpectedNull("ratioEditorMode", "ratioEditorMode", reader)
                    } else {
                        mask = mask and 0b0000000000000100.inv()
                    }
                }
                // Nullable properties clear their bit even for an explicit JSON null, so a null
                // counts as present and overrides the default.
                3 -> {
                    theme = themeAdapter.fromJson(reader)
                    mask = mask and 0b0000000000001000.inv()
                }
                4 -> {
                    frame = frameAdapter.fromJson(reader)
                    mask = mask and 0b0000000000010000.inv()
                }
                5 -> {
                    filter = filterAdapter.fromJson(reader)
                    mask = mask and 0b0000000000100000.inv()
                }
                6 -> {
                    music = musicAdapter.fromJson(reader)
                    mask = mask and 0b0000000001000000.inv()
                }
                7 -> {
                    musicStartTime = floatAdapter.fromJson(reader)
                    mask = mask and 0b0000000010000000.inv()
                }
                8 -> {
                    musicEndTime = floatAdapter.fromJson(reader)
                    mask = mask and 0b0000000100000000.inv()
                }
                9 -> {
                    musicDuration = floatAdapter.fromJson(reader)
                    mask = mask and 0b0000001000000000.inv()
                }
                10 -> {
                    themeSelectedPosition = ratioEditorModeAdapter.fromJson(reader)
                    if (themeSelectedPosition == null) {
                        throw Util.unexpectedNull("themeSelectedPosition", "themeSelectedPosition",
                            reader)
                    } else {
                        mask = mask and 0b0000010000000000.inv()
                    }
                }
                11 -> {
                    transitionSelectedPosition = ratioEditorModeAdapter.fromJson(reader)
                    if (transitionSelectedPosition == null) {
                        throw Util.unexpectedNull("transitionSelectedPosition",
                            "transitionSelectedPosition", reader)
                    } else {
                        mask = mask and 0b0000100000000000.inv()
                    }
                }
                12 -> {
                    effectSelectedPosition = ratioEditorModeAdapter.fromJson(reader)
                    if (effectSelectedPosition == null) {
                        throw Util.unexpectedNull("effectSelectedPosition", "effectSelectedPosition",
                            reader)
                    } else {
                        mask = mask and 0b0001000000000000.inv()
                    }
                }
                13 -> {
                    frameSelectedPosition = ratioEditorModeAdapter.fromJson(reader)
                    if (frameSelectedPosition == null) {
                        throw Util.unexpectedNull("frameSelectedPosition", "frameSelectedPosition",
                            reader)
                    } else {
                        mask = mask and 0b0010000000000000.inv()
                    }
                }
                14 -> {
                    filterSelectedPosition = ratioEditorModeAdapter.fromJson(reader)
                    if (filterSelectedPosition == null) {
                        throw Util.unexpectedNull("filterSelectedPosition", "filterSelectedPosition",
                            reader)
                    } else {
                        mask = mask and 0b0100000000000000.inv()
                    }
                }
            }
        }
        reader.endObject()
        // 0xffff8003 has bits 2 to 14 cleared and every other bit set, which means all thirteen
        // defaulted properties were read. For example, JSON holding only createdTime, mediaList
        // and theme leaves the mask at 0xfffffff7, which takes the reflective branch.
        if (mask == 0xffff8003.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return SessionEntity(
                createdTime = createdTime ?: throw Util.missingProperty("createdTime",
                    "createdTime", reader),
                mediaList = mediaList ?: throw Util.missingProperty("mediaList", "mediaList",
                    reader),
                ratioEditorMode = ratioEditorMode!!,
                theme = theme,
                frame = frame,
                filter = filter,
                music = music,
                musicStartTime = musicStartTime,
                musicEndTime = musicEndTime,
                musicDuration = musicDuration,
                themeSelectedPosition = themeSelectedPosition!!,
                transitionSelectedPosition = transitionSelectedPosition!!,
                effectSelectedPosition = effectSelectedPosition!!,
                frameSelectedPosition = frameSelectedPosition!!,
                filterSelectedPosition = filterSelectedPosition!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor; the mask marks the absent values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SessionEntity> = this.constructorRef ?:
                    SessionEntity::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType, ThemeEntity::class.java,
                        FrameEntity::class.java, FilterEntity::class.java, MusicEntity::class.java,
                        Float::class.javaObjectType, Float::class.javaObjectType,
                        Float::class.javaObjectType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above lists the fifteen parameter types, then an Int for the mask and the
            // marker class; it must match SessionEntity's constructor or getDeclaredConstructor
            // throws. The arguments follow that same order, and the set bits of the mask tell the
            // constructor which values to replace with defaults. createdTime and mediaList are
            // checked here too, since the mask gives them no default.
            return localConstructor.newInstance(
                createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
                mediaList ?: throw Util.missingProperty("mediaList", "mediaList", reader),
                ratioEditorMode,
                theme,
                frame,
                filter,
                music,
                musicStartTime,
                musicEndTime,
                musicDuration,
                themeSelectedPosition,
                transitionSelectedPosition,
                effectSelectedPosition,
                frameSelectedPosition,
                filterSelectedPosition,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are written in a fixed order; when the writer keeps nulls, reading the
        // output back clears every default bit, so fromJson takes the direct-constructor branch.
        writer.beginObject()
        writer.name("createdTime")
        createdTimeAdapter.toJson(writer, value_.createdTime)
        writer.name("mediaList")
        mediaListAdapter.toJson(writer, value_.mediaList)
        writer.name("ratioEditorMode")
        ratioEditorModeAdapter.toJson(writer, value_.ratioEditorMode)
        writer.name("theme")
        themeAdapter.toJson(writer, value_.theme)
        writer.name("frame")
        frameAdapter.toJson(writer, value_.frame)
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("music")
        musicAdapter.toJson(writer, value_.music)
        writer.name("musicStartTime")
        floatAdapter.toJson(writer, value_.musicStartTime)
        writer.name("musicEndTime")
        floatAdapter.toJson(writer, value_.musicEndTime)
        writer.name("musicDuration")
        floatAdapter.toJson(writer, value_.musicDuration)
        writer.name("themeSelectedPosition")
        ratioEditorModeAdapter.toJson(writer, value_.themeSelectedPosition)
        writer.name("transitionSelectedPosition")
        ratioEditorModeAdapter.toJson(writer, value_.transitionSelectedPosition)
        writer.name("effectSelectedPosition")
        ratioEditorModeAdapter.toJson(writer, value_.effectSelectedPosition)
        writer.name("frameSelectedPosition")
        ratioEditorModeAdapter.toJson(writer, value_.frameSelectedPosition)
        writer.name("filterSelectedPosition")
        ratioEditorModeAdapter.toJson(writer, value_.filterSelectedPosition)
        writer.endObject()
    }
}
