/*
 * Maps LorradorStartErrorInfo to and from a JSON object with an integer code, a long uid and a
 * list of long targetUids. All three are nullable and have no defaults, so fromJson needs no mask
 * and no presence checks: a name that is absent and a name that holds JSON null both yield null in
 * the result. Unknown names are skipped, and a repeated name keeps its last value.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LorradorStartErrorInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LorradorStartErrorInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "uid", "targetUids")

  /**
   * javaObjectType requests the boxed Integer type, whose Moshi adapter accepts JSON null instead
   * of requiring a number; the Long adapter and the list element type below are boxed the same
   * way.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "uid")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "targetUids")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LorradorStartErrorInfo").append(')') }

  override fun fromJson(reader: JsonReader): LorradorStartErrorInfo {
    var code: Int? = null
    var uid: Long? = null
    var targetUids: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> uid = nullableLongAdapter.fromJson(reader)
        2 -> targetUids = nullableListOfLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LorradorStartErrorInfo(
        code = code,
        uid = uid,
        targetUids = targetUids
    )
  }

  /**
   * All three names are always written, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: LorradorStartErrorInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("uid")
    nullableLongAdapter.toJson(writer, value_.uid)
    writer.name("targetUids")
    nullableListOfLongAdapter.toJson(writer, value_.targetUids)
    writer.endObject()
  }
}
