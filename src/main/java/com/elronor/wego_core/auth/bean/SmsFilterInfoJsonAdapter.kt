/*
 * Reads and writes SmsFilterInfo as a JSON object with one required integer, smsType. fromJson
 * keeps only that key, skips every other name and value, and fails if smsType is absent or null.
 * toJson writes it back under the same name.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsFilterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SmsFilterInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("smsType")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(
          Int::class.java,
          emptySet(),
          "smsType",
      )

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SmsFilterInfo)") }

  override fun fromJson(reader: JsonReader): SmsFilterInfo {
    var smsType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, instead of falling through to the missing-property
        // check after the loop.
        0 -> smsType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsType", "smsType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmsFilterInfo(
        smsType = smsType ?: throw Util.missingProperty("smsType", "smsType", reader),
    )
  }

  /**
   * Null input throws, so callers that need null support must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, info: SmsFilterInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smsType")
    intAdapter.toJson(writer, info.smsType)
    writer.endObject()
  }
}
