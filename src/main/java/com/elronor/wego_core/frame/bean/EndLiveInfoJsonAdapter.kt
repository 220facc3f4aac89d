/*
 * Converts EndLiveInfo to and from a JSON object with Moshi, using one adapter per property type
 * plus a UserAvatar-qualified adapter for avatar. toJson writes the four properties in order.
 * fromJson reads them into nullable locals and builds the object once the closing brace is
 * consumed. All four are required, so no mask or reflective constructor is involved.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar

/**
 * 此代码为 codegen 自动生成。
 */
class EndLiveInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndLiveInfo>() {
  /**
   * Indices match the when branches in fromJson: 0 uid, 1 avatar, 2 nick, 3 peopleNum.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar", "nick",
      "peopleNum")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

  /**
   * The UserAvatar qualifier makes Moshi pick the adapter registered for that annotation, used for
   * avatar only.
   */
  private val stringAtUserAvatarAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

  /**
   * Serves both nick and peopleNum.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nick")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(EndLiveInfo)")
  }

  /**
   * Throws on a null value, so callers that need JSON null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EndLiveInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.name("avatar")
    stringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("nick")
    stringAdapter.toJson(writer, value_.nick)
    writer.name("peopleNum")
    stringAdapter.toJson(writer, value_.peopleNum)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): EndLiveInfo? {
    var uid: Long? = null
    var avatar: String? = null
    var nick: String? = null
    var peopleNum: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a known name throws unexpectedNull. Unknown names are skipped, and a
      // repeated name keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        1 -> {
          avatar = stringAtUserAvatarAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("avatar", "avatar", reader)
        }
        2 -> {
          nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
        }
        3 -> {
          peopleNum = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("peopleNum", "peopleNum", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty, reported for the first absent one in the
    // order uid, avatar, nick, peopleNum.
    return EndLiveInfo(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
        nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
        peopleNum = peopleNum ?: throw Util.missingProperty("peopleNum", "peopleNum", reader)
    )
  }
}
