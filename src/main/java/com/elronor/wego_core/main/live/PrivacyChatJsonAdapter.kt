/*
 * Converts PrivacyChat to and from a JSON object whose two string keys, uid and nick, are both
 * required and non-null. fromJson collects each value by its index in options and skips unknown
 * keys. It only checks for absent keys after the object closes, because the keys may arrive in any
 * order. toJson writes both keys through the single shared String adapter and rejects a null
 * value.
 */
package com.elronor.wego_core.main.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrivacyChatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrivacyChat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "nick")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(PrivacyChat)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PrivacyChat").append(')') } 

  override fun fromJson(reader: JsonReader): PrivacyChat {
    var uid: String? = null
    var nick: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unmatched name is not consumed by selectName, so the name and its value are skipped
          // together.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws unexpectedNull here, which is a different error from an
        // absent key.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null, and that raises missingProperty with the
    // reader's path.
    if (uid == null) {
      throw Util.missingProperty("uid", "uid", reader)
    }
    if (nick == null) {
      throw Util.missingProperty("nick", "nick", reader)
    }
    return PrivacyChat(uid, nick)
  }

  override fun toJson(writer: JsonWriter, value: PrivacyChat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("nick")
    stringAdapter.toJson(writer, value.nick)
    writer.endObject()
  }
}
