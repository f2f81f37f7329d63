package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonReader

import unnamed.ac7
import unnamed.ec7
import unnamed.sb7
import unnamed.yb7

/**
 * A JSON adapter for FilterEntity. Every field is required and non-null, and there are no
 * defaults, so no mask or reflective constructor is needed.
 */
class FilterEntityJsonAdapter(moshi: ac7) : sb7<FilterEntity>() {
  private val nonNullStringAdapter: sb7<String>

  private val nonNullIntAdapter: sb7<Int>

  private val options: JsonReader.a?

  init {
    val types = emptySet<Annotation>()

    // The option indexes 0 to 3 match the when branches below.
    options = JsonReader.a.a("id", "name", "path", "thumb")

    nonNullStringAdapter = moshi.d<String>(String::class.java, types, "name")
    nonNullIntAdapter = moshi.d<Int>(Int::class.javaPrimitiveType!!, types, "id")
  }

  override fun toString(): String {
    val builder = StringBuilder(37)
    builder.append("GeneratedJsonAdapter(").append("FilterEntity").append(')')
    return builder.toString()
  }

  override fun a(reader: JsonReader): FilterEntity {
    var id: Int? = null
    var name: String? = null
    var path: String? = null
    var thumb: String? = null

    reader.b()
    while (reader.h()) {
      when (reader.B(options)) {
        -1 -> {
          // An unknown key is skipped along with its value.
          reader.C()
          reader.E()
        }
        0 -> {
          val id__ = nonNullIntAdapter.a(reader)
          if (id__ == null) {
            // An explicit null throws here. A missing key throws when the object is built.
            throw ec7.p("id", "id", reader)
          } else {
            id = id__ as Int
          }
        }
        1 -> {
          val name__ = nonNullStringAdapter.a(reader)
          if (name__ == null) {
            throw ec7.p("name", "name", reader)
          } else {
            name = name__
          }
        }
        2 -> {
          val path__ = nonNullStringAdapter.a(reader)
          if (path__ == null) {
            throw ec7.p("path", "path", reader)
          } else {
            path = path__
          }
        }
        3 -> {
          val thumb__ = nonNullStringAdapter.a(reader)
          if (thumb__ == null) {
            throw ec7.p("thumb", "thumb", reader)
          } else {
            thumb = thumb__
          }
        }
      }
    }
    reader.e()
    // Any required field that never appeared throws with the field's name.
    return FilterEntity(
        id = id ?: throw ec7.j("id", "id", reader),
        name = name ?: throw ec7.j("name", "name", reader),
        path = path ?: throw ec7.j("path", "path", reader),
        thumb = thumb ?: throw ec7.j("thumb", "thumb", reader)
    )
  }

  override fun d(writer: yb7, value_: FilterEntity?) {
    // Null values are refused. Wrap the adapter to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("id")
    nonNullIntAdapter.d(writer, value_.id)
    writer.i("name")
    nonNullStringAdapter.d(writer, value_.name)
    writer.i("path")
    nonNullStringAdapter.d(writer, value_.path)
    writer.i("thumb")
    nonNullStringAdapter.d(writer, value_.thumb)
    writer.g()
  }
}
