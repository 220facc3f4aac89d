/*
 * Converts UserResetInfo to and from JSON with Moshi. fromJson matches keys against options, reads
 * the two strings and the Long uid through delegate adapters, and skips unknown keys. Because no
 * field has a default, a missing key just leaves that field null, and the primary constructor is
 * called directly with no mask or reflection. toJson writes the three fields in a fixed order.
 */
package com.elronor.wego_core.im.bean.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserResetInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserResetInfo>() {
  /**
   * Indexes 0 nick, 1 avatar and 2 uid must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nick", "avatar", "uid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nick")

  /**
   * Boxed Long so that a JSON null or a missing uid can be held as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "uid")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserResetInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserResetInfo {
    reader.beginObject()
    var nick: String? = null
    var avatar: String? = null
    var uid: Long? = null
    // A repeated key overwrites the earlier value, so its last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nick = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          uid = nullableLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserResetInfo(
        nick = nick,
        avatar = avatar,
        uid = uid
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserResetInfo?) {
    // Null fields are passed to the delegate adapters, but a null object itself is rejected here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("uid")
    nullableLongAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
