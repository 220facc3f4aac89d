/*
 * Converts VisitorsInfo to and from a JSON object with the keys total, totalDay and list. One Int
 * adapter serves both counts, and a nullable list adapter serves the visitors. Reading matches
 * each key against the options table by index and skips unknown keys. The object is built only
 * after endObject, so missing required counts are reported at the end.
 */
package com.elronor.wego_core.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class VisitorsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisitorsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total",
      "totalDay", "list")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

  private val nullableListOfVisitorAdapter: JsonAdapter<List<Visitor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Visitor::class.java), emptySet(), "list")

  override fun toString(): String =
      buildString(34) { append("GeneratedJsonAdapter(VisitorsInfo)") }

  override fun fromJson(reader: JsonReader): VisitorsInfo {
    var total: Int? = null
    var totalDay:Int? = null
    var list: List<Visitor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 total, 1 totalDay, 2 list), or -1 for a
      // key not in the table; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        - 1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for either count throws at once, while an absent key is only
        // caught after endObject.
        0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        1 -> totalDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDay",
            "totalDay", reader)
        // list stays null both when the key is absent and when its value is JSON null.
        2 -> list = nullableListOfVisitorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return VisitorsInfo(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        totalDay = totalDay ?: throw Util.missingProperty("totalDay", "totalDay", reader),
        list = list
    )
  }

  override fun toJson(writer: JsonWriter, value_: VisitorsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("totalDay")
    intAdapter.toJson(writer, value_.totalDay)
    writer.name("list")
    nullableListOfVisitorAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
