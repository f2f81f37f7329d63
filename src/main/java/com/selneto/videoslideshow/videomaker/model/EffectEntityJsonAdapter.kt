/*
 * Converts EffectEntity to and from a JSON object with the keys id, name, path, thumb and
 * keepRatio, using Moshi adapters for each value type. fromJson skips unknown keys and throws when
 * a required key is missing or a known key holds null. isPro is neither read nor written. When
 * keepRatio is absent, the object is built through the data class's default-argument constructor,
 * looked up by reflection and cached in constructorRef.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonReader

import java.lang.reflect.Constructor

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class EffectEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EffectEntity>() {
  private val nonNullStringAdapter: JsonAdapter<String>

  private val booleanAdapter: JsonAdapter<Boolean>

  private val nonNullIntAdapter: JsonAdapter<Int>

  /**
   * selectName returns a key's position in this list, so this order fixes the numbers used in
   * fromJson's when branches.
   */
  private val options: JsonReader.Options?

  @Volatile
  private var constructorRef: Constructor<EffectEntity>? = null

  init {
    val types = emptySet<Annotation>()

    options = JsonReader.Options.of("id", "name", "path", "thumb", "keepRatio")

    nonNullStringAdapter = moshi.adapter<String>(String::class.java, types, "name")
    booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, types, "keepRatio")
    nonNullIntAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, types, "id")
  }

  override fun toString(): String {
    val builder = StringBuilder(37)
    builder.append("GeneratedJsonAdapter(").append("EffectEntity").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): EffectEntity {
    var id: Int? = null
    var name: String? = null
    var path: String? = null
    var thumb: String? = null
    // keepRatio starts at false rather than null, so the keepRatio!! further down cannot fail.
    var keepRatio: Boolean? = false

    // Starts with every bit set. Each set bit tells the default-argument constructor to use the
    // default for the parameter at that position.
    var mask: Int = -1
    reader.beginObject()
loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val id__ = nonNullIntAdapter.fromJson(reader)
          if (id__ == null) {
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            id = id__
          }
        }
        1 -> {
          val name__ = nonNullStringAdapter.fromJson(reader)
          if (name__ == null) {
            throw Util.unexpectedNull("name", "name", reader)
          } else {
            name = name__
          }
        }
        2 -> {
          val path__ = nonNullStringAdapter.fromJson(reader)
          if (path__ == null) {
            throw Util.unexpectedNull("path", "path", reader)
          } else {
            path = path__
          }
        }
        3 -> {
          val thumb__ = nonNullStringAdapter.fromJson(reader)
          if (thumb__ == null) {
            throw Util.unexpectedNull("thumb", "thumb", reader)
          } else {
            thumb = thumb__
          }
        }
        4 -> {
          val keepRatio__ = booleanAdapter.fromJson(reader)
          if (keepRatio__ == null) {
            throw Util.unexpectedNull("keepRatio", "keepRatio", reader)
          } else {
            keepRatio = keepRatio__
          }
          // Clears bit 4 (0x10), keepRatio's position among the constructor parameters, to record
          // that the key was present.
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // -1 with only bit 4 cleared means keepRatio was read, so the plain constructor can be used
    // and isPro takes its default.
    if (mask == 0xffffffef.toInt()) {
      // All parameters with defaults are assigned in this constructor
      return EffectEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          path = path ?: throw Util.missingProperty("path", "path", reader),
          thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
          keepRatio = keepRatio!!
      )
    } else {
      // Reached when keepRatio was absent, so mask is still -1 and the constructor gives both
      // keepRatio and isPro their defaults. Its parameters are the six fields, the Int mask and
      // the marker.
      val localConstructor: Constructor<EffectEntity> = constructorRef ?:
          EffectEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The required fields are checked for absence before the reflective call, so a missing key
      // fails with Moshi's missing-property error.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          path ?: throw Util.missingProperty("path", "path", reader),
          thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
          keepRatio,
          false, // isPro is not stored: its mask bit stays set, so it takes its default
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EffectEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nonNullIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nonNullStringAdapter.toJson(writer, value_.name)
    writer.name("path")
    nonNullStringAdapter.toJson(writer, value_.path)
    writer.name("thumb")
    nonNullStringAdapter.toJson(writer, value_.thumb)
    writer.name("keepRatio")
    booleanAdapter.toJson(writer, value_.keepRatio)
    writer.endObject()
  }
}
