/*
 * Converts UserContactsModel to and from a JSON object holding three integer fields. One Int
 * adapter, taken from the Moshi instance once at construction, reads and writes every field. A
 * prebuilt Options table lets the reader match names by index. Reading requires all three fields
 * to be present and non-null and skips any others, while writing always emits the three in a fixed
 * order.
 */
package com.elronor.wego_core.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserContactsModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserContactsModel>() {
  /**
   * Indices 0, 1 and 2 here are the branches matched in fromJson, so this order must stay in step
   * with that when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followNum", "fansNum",
      "friendNum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "followNum")

  /**
   * The capacity of 39 is the exact length of "GeneratedJsonAdapter(UserContactsModel)": 21 + 17 +
   * 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserContactsModel").append(')') }


  override fun fromJson(reader: JsonReader): UserContactsModel {
    var followNum: Int? = null
    var fansNum: Int? = null
    var friendNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one wins, and an explicit JSON
        // null throws at once.
        0 -> followNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followNum",
            "followNum", reader)
        1 -> fansNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansNum",
            "fansNum", reader)
        2 -> friendNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendNum",
            "friendNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen is reported as missing only after the whole object has been consumed.
    return UserContactsModel(
        followNum = followNum ?: throw Util.missingProperty("followNum", "followNum", reader),
        fansNum = fansNum ?: throw Util.missingProperty("fansNum", "fansNum", reader),
        friendNum = friendNum ?: throw Util.missingProperty("friendNum", "friendNum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserContactsModel?) {
    // Null is rejected rather than written as JSON null, and wrapping this adapter with nullSafe()
    // allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followNum")
    intAdapter.toJson(writer, value_.followNum)
    writer.name("fansNum")
    intAdapter.toJson(writer, value_.fansNum)
    writer.name("friendNum")
    intAdapter.toJson(writer, value_.friendNum)
    writer.endObject()
  }
}
