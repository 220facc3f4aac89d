/*
 * Reads and writes RoomResetInfo JSON with Moshi, using one adapter for the Long id and one shared
 * by both strings. fromJson records in mask0 which of the three names appeared and calls the
 * primary constructor only when all three did. Otherwise it calls the reflective defaults
 * constructor, cached in constructorRef, so absent fields get their declared defaults.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomResetInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomResetInfo>() {
  /**
   * The order must match the when indices in fromJson; any other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "title", "avatar")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "roomId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<RoomResetInfo>? = null

  /**
   * 35 is 21 prefix characters plus 13 for the class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("RoomResetInfo").append(')') }

  override fun fromJson(reader: JsonReader): RoomResetInfo {
    var roomId: Long? = null
    var title: String? = null
    var avatar: String? = null
    // Bits 0, 1 and 2 are cleared as roomId, title and avatar are seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roomId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared. For example, a payload holding only title
    // leaves 0xfffffffd, so the reflective branch runs and roomId and avatar take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomResetInfo(roomId, title, avatar)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoomResetInfo> = this.constructorRef ?:
      RoomResetInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The looked-up parameter list must be the three property types in declaration order plus
      // int and DefaultConstructorMarker; the marker argument is always null.
      return localConstructor.newInstance(roomId, title, avatar, mask0, /* DefaultConstructorMarker */
          null)
    }
  }

  /**
   * Null values are refused; wrap the adapter with nullSafe() to allow them.
   */
  override fun toJson(writer: JsonWriter, value_: RoomResetInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value_.roomId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.endObject()
  }
}
