/*
 * Converts UserBlackList to and from JSON with Moshi, using one boolean adapter for all three
 * keys. fromJson requires inBlacklist, lets checkBothSides and inTgUserBlacklist fall back to
 * their declared false defaults when absent, and throws on an explicit null for any key. toJson
 * always writes all three keys.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBlackListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserBlackList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkBothSides", "inBlacklist", "inTgUserBlacklist")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "checkBothSides")

  @Volatile
  private var constructorRef: Constructor<UserBlackList>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserBlackList").append(')') }

  override fun fromJson(reader: JsonReader): UserBlackList {
    // Bit 0 tracks checkBothSides and bit 2 tracks inTgUserBlacklist, and clearing a bit records
    // that the key was present; no bit is cleared for inBlacklist.
    var mask0 = -1
    reader.beginObject()
    var checkBothSides: Boolean? = false
    var inBlacklist: Boolean? = null
    var inTgUserBlacklist: Boolean? = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          checkBothSides = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("checkBothSides", "checkBothSides", reader)
          mask0 = mask0 and -2
        }
        // Unlike the other two keys this leaves the mask alone, because an absent inBlacklist is
        // an error, not a default.
        1 -> inBlacklist = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("inBlacklist", "inBlacklist", reader)
        2 -> {
          inTgUserBlacklist = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("inTgUserBlacklist", "inTgUserBlacklist", reader)
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffa is -1 with bits 0 and 2 cleared, reached only when both defaulted keys were read,
    // which is why the !! below cannot fail.
    return if (mask0 == 0xfffffffa.toInt()) {
      UserBlackList(
          checkBothSides = checkBothSides!!,
          inBlacklist = inBlacklist ?: throw Util.unexpectedNull("inBlacklist", "inBlacklist", reader),
          inTgUserBlacklist = inTgUserBlacklist!!
      )
    } else {
      // For example, {"inBlacklist":true,"checkBothSides":true} leaves the mask at -2, so this
      // branch runs with bit 2 set and inTgUserBlacklist gets its default false.
      val localConstructor = this.constructorRef ?:
          UserBlackList::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          checkBothSides,
          inBlacklist ?: throw Util.unexpectedNull("inBlacklist", "inBlacklist", reader),
          inTgUserBlacklist,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserBlackList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkBothSides")
    booleanAdapter.toJson(writer, value_.checkBothSides)
    writer.name("inBlacklist")
    booleanAdapter.toJson(writer, value_.inBlacklist)
    writer.name("inTgUserBlacklist")
    booleanAdapter.toJson(writer, value_.inTgUserBlacklist)
    writer.endObject()
  }
}
