/*
 * Reads and writes LorradorSelfDieStatus as a JSON object with a string uid and a boolean isDeath,
 * both required. fromJson collects fields in any order into nullable locals and skips unknown
 * names, and only then checks that both arrived. toJson emits them in a fixed order and refuses a
 * null value.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorSelfDieStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LorradorSelfDieStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "isDeath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDeath")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LorradorSelfDieStatus").append(')') }

  override fun fromJson(reader: JsonReader): LorradorSelfDieStatus {
    var uid: String? = null
    var isDeath: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent name is caught
        // later by missingProperty; a repeated name overwrites the earlier value.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> isDeath = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeath",
            "isDeath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so the whole object is consumed before a missing property
    // is reported.
    return LorradorSelfDieStatus(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        isDeath = isDeath ?: throw Util.missingProperty("isDeath", "isDeath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LorradorSelfDieStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("isDeath")
    booleanAdapter.toJson(writer, value_.isDeath)
    writer.endObject()
  }
}
