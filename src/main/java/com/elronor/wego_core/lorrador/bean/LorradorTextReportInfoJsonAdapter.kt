/*
 * Converts LorradorTextReportInfo to and from a JSON object whose content string and long uid are
 * both required and non-null. fromJson fills nullable locals as names arrive and skips unknown
 * ones, then builds the object only when both were seen. toJson writes content and then uid.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorTextReportInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LorradorTextReportInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LorradorTextReportInfo").append(')') }

  override fun fromJson(reader: JsonReader): LorradorTextReportInfo {
    var content: String? = null
    var uid: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        // A JSON null for either field fails at once with unexpectedNull, while a name never seen
        // fails after endObject with missingProperty. Example: an object holding only content is
        // read fully and then throws for uid.
        1 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both fields are missing the error names content.
    return LorradorTextReportInfo(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LorradorTextReportInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
