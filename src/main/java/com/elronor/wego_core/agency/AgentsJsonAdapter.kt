/*
 * Maps Agents to a single-key JSON object, renaming the Kotlin property guildList to the JSON name
 * guildVOS in both directions.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AgentsJsonAdapter(moshi: Moshi) : JsonAdapter<Agents>() {

  private val options: JsonReader.Options = JsonReader.Options.of("guildVOS")

  private val nullableListOfAgencyAdapter: JsonAdapter<List<Agency>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Agency::class.java), emptySet(),
          "guildList")

  /**
   * A null value throws here; wrap this adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: Agents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guildVOS")
    this.nullableListOfAgencyAdapter.toJson(writer, value_.guildList)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(28) { append("GeneratedJsonAdapter(Agents)") }
  }

  /**
   * Both a missing guildVOS key and an explicit null leave guildList null. Other keys are skipped,
   * and a repeated guildVOS key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Agents {
    reader.beginObject()
    var guildList: List<Agency>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          guildList = this.nullableListOfAgencyAdapter.fromJson(reader)
        }
      }
    }

    reader.endObject()
    // No mask or default constructor is needed because guildList has no default value and null is
    // a legal result.
    return Agents(guildList)
  }
}
