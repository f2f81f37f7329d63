/*
 * Converts FilterEntity to and from a JSON object with the four keys id, name, path and thumb.
 * Unknown keys are skipped. A null value for a known key throws at once, while a missing key
 * throws only after the whole object has been read. No property has a default, so the plain
 * constructor is always used and no mask is kept.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonReader

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class FilterEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FilterEntity>() {
  private val nonNullStringAdapter: JsonAdapter<String>

  private val nonNullIntAdapter: JsonAdapter<Int>

  private val options: JsonReader.Options?

  init {
    val types = emptySet<Annotation>()

    // This order fixes the indices 0 to 3 that selectName returns in fromJson.
    options = JsonReader.Options.of("id", "name", "path", "thumb")

    nonNullStringAdapter = moshi.adapter<String>(String::class.java, types, "name")
    nonNullIntAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, types, "id")
  }

  override fun toString(): String {
    val builder = StringBuilder(37)
    builder.append("GeneratedJsonAdapter(").append("FilterEntity").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): FilterEntity {
    var id: Int? = null
    var name: String? = null
    var path: String? = null
    var thumb: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For an unknown name, selectName gives -1, and both the name and its value are skipped so
      // the reader stays aligned.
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
      }
    }
    reader.endObject()
    // The missing-key checks run here, after endObject. A key that appears twice keeps its later
    // value.
    return FilterEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        thumb = thumb ?: throw Util.missingProperty("thumb", "thumb", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null. Otherwise all four keys are written in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: FilterEntity?) {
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
    writer.endObject()
  }
}
