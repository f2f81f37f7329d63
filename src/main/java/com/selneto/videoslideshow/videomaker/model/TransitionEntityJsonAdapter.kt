/*
 * Converts TransitionEntity to and from a JSON object with the keys id, name, thumb, effect and
 * needTwoImage, passing each value to an adapter obtained from Moshi. fromJson accepts the keys in
 * any order and skips unknown ones. It records in a bit mask which defaulted parameters arrived,
 * then builds the entity either directly or through the reflective defaults constructor. toJson
 * writes all five keys in a fixed order.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransitionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransitionEntity>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches 0
   * to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "thumb", "effect",
      "needTwoImage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "needTwoImage")

  /**
   * The reflective constructor is looked up on first need and reused; two threads may both do the
   * lookup, and the last write is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<TransitionEntity>? = null

  override fun fromJson(reader: JsonReader): TransitionEntity {
    // All bits start set, meaning "use the default"; a bit is cleared when its property is read.
    var mask0 = -1
    var id: Int? = null
    var name: String? = null
    var thumb: String? = null
    var effect: String? = null
    // Starts as false, not null, so the primitive boolean slot of the reflective call gets a value
    // when the key is absent; its mask bit still tells the constructor to use the default.
    var needTwoImage: Boolean? = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails here, while a missing key fails later through
        // missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> thumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb",
            reader)
        3 -> {
          effect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effect", "effect",
              reader)
          // Bit 3 belongs to effect, the fourth constructor parameter.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          needTwoImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needTwoImage",
              "needTwoImage", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 3 and 4 from -1 gives 0xffffffe7; if only effect was read, mask0 is
    // 0xfffffff7, so the reflective branch runs and needTwoImage gets its default.
    return if (mask0 == 0xffffffe7.toInt()) {
      // Both defaulted properties were read, call the constructor directly.
      TransitionEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
          effect = effect ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
          needTwoImage = needTwoImage!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<TransitionEntity> = this.cachedConstructor ?:
          TransitionEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.cachedConstructor = it }
      // An absent effect is passed as null here, but its set mask bit makes the constructor
      // substitute the default.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          thumb ?: throw Util.missingProperty("thumb", "thumb", reader),
          effect,
          needTwoImage,
          false, // isPro is not stored: its mask bit stays set, so it takes its default
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TransitionEntity?) {
    // Only non-null values can be written; nullable use needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("thumb")
    stringAdapter.toJson(writer, value.thumb)
    writer.name("effect")
    stringAdapter.toJson(writer, value.effect)
    writer.name("needTwoImage")
    booleanAdapter.toJson(writer, value.needTwoImage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TransitionEntity)"
}
