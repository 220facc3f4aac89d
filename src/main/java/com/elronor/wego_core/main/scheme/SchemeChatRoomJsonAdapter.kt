/*
 * Reads and writes SchemeChatRoom as a JSON object. roomUid has no default, so it takes no mask
 * bit; type and roomId clear bits 1 and 2 when present. A null roomUid or type fails while
 * reading, and a missing roomUid fails afterwards. Missing type or roomId fall back to the class
 * defaults through a cached reflective constructor.
 */
package com.elronor.wego_core.main.scheme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.RoomType
import java.lang.reflect.Constructor

class SchemeChatRoomJsonAdapter(moshi: Moshi) : JsonAdapter<SchemeChatRoom>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roomUid", "type", "roomId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "roomUid")

  private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
      emptySet(), "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "roomId")

  @Volatile
  private var constructorRef: Constructor<SchemeChatRoom>? = null

  /**
   * 36 is 21 for the prefix, 14 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SchemeChatRoom").append(')') }

  override fun fromJson(reader: JsonReader): SchemeChatRoom {
    reader.beginObject()
    var roomUid: Long? = null
    var type: RoomType? = null
    var roomId: Long? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roomUid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomUid", "roomUid",
            reader)
        1 -> {
          // type
          type = roomTypeAdapter.fromJson(reader)
          // An explicit null type is rejected, not replaced by VOICE; only an absent key gets the
          // default.
          if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // roomId
          roomId = nullableLongAdapter.fromJson(reader)
          // An explicit null roomId stays null because the bit is still cleared; only a missing
          // key yields 0.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bits 1 and 2 cleared means both type and roomId were present. {"roomUid":5} leaves -1
    // and takes the else branch, giving type VOICE and roomId 0.
    return if (mask0 == 0xfffffff9.toInt()) {
      roomUid ?: throw Util.missingProperty("roomUid", "roomUid", reader)
      SchemeChatRoom(
        roomUid = roomUid,
        type = type as RoomType,
        roomId = roomId
      )
    } else {
      val localConstructor = this@SchemeChatRoomJsonAdapter.constructorRef ?:
          SchemeChatRoom::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          RoomType::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@SchemeChatRoomJsonAdapter.constructorRef = it
      }
      localConstructor.newInstance(
        roomUid ?: throw Util.missingProperty("roomUid", "roomUid", reader),
        type,
        roomId,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SchemeChatRoom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomUid")
    longAdapter.toJson(writer, value.roomUid)
    writer.name("type")
    roomTypeAdapter.toJson(writer, value.type)
    writer.name("roomId")
    nullableLongAdapter.toJson(writer, value.roomId)
    writer.endObject()
  }
}
