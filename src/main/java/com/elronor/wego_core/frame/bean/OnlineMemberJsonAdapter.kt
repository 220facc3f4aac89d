/*
 * Converts OnlineMember to and from a JSON object with the keys "uid" and "avatar". Reading
 * matches each name against the options table, reads the value with that field's adapter, and
 * skips unknown keys. The member is built only after the object closes. Writing emits both keys in
 * a fixed order through the same adapters.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.squareup.moshi.internal.Util

class OnlineMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnlineMember>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "uid")
  /**
   * The avatar is read and written by whatever adapter this Moshi instance has for the UserAvatar
   * qualifier, not by the plain String adapter.
   */
  private val stringAtUserAvatarAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

  override fun toString(): String = "GeneratedJsonAdapter(OnlineMember)"

  override fun fromJson(reader: JsonReader): OnlineMember {
    var uid: Long? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options: 0 for "uid", 1 for "avatar", -1 for anything
      // else. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> uid = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> avatar = stringAtUserAvatarAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("avatar", "avatar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required. An explicit JSON null fails above with unexpectedNull, and a
    // missing key fails here with missingProperty.
    return OnlineMember(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OnlineMember?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value.uid)
    writer.name("avatar")
    stringAtUserAvatarAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }
}
