/*
 * Converts LoginServiceInfo to and from a JSON object with two required string fields, local and
 * num. fromJson reads the names once, matches each against the options table by index, skips any
 * other name along with its value, and builds the object only after endObject. toJson writes both
 * fields in a fixed order.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginServiceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginServiceInfo>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is local and 1 is num.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("local", "num")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "local",
      )

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(LoginServiceInfo)") }

  override fun fromJson(reader: JsonReader): LoginServiceInfo {
    var local: String? = null
    var num: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          local = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("local", "local", reader)
        }
        1 -> {
          num = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, while an explicit JSON null has
    // already thrown unexpectedNull inside the loop, so neither field can reach the constructor as
    // null.
    return LoginServiceInfo(
        local = local ?: throw Util.missingProperty("local", "local", reader),
        num = num ?: throw Util.missingProperty("num", "num", reader),
    )
  }

  override fun toJson(writer: JsonWriter, info: LoginServiceInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("local")
    stringAdapter.toJson(writer, info.local)
    writer.name("num")
    stringAdapter.toJson(writer, info.num)
    writer.endObject()
  }
}
