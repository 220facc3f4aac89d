/*
 * Converts VisitorsNew to and from a JSON object with "uid" and "count" keys. Each field is
 * delegated to a Long or Int adapter taken from the Moshi instance at construction. Writing
 * rejects a null value. Reading accepts the keys in any order, skips unknown ones, and fails when
 * either key is absent or null.
 */
package com.elronor.wego_core.im.bean.visitors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VisitorsNewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitorsNew>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is uid and 1 is count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "count")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "uid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  public override fun toJson(writer: JsonWriter, value: VisitorsNew?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value.uid)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(VisitorsNew)")
  }

  public override fun fromJson(reader: JsonReader): VisitorsNew {
    var uid: Long? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields stay null until they are read, so {"uid": 5} ends here with a missing-property
    // error for count.
    return VisitorsNew(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }
}
