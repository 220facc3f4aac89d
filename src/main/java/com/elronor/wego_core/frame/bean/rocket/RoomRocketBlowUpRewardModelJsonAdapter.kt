/*
 * Reads and writes RoomRocketBlowUpRewardModel as a JSON object through Moshi. fromJson stores
 * each known field in a local and clears one bit of mask0 for each constructor parameter it sees.
 * If all twelve were seen, it calls the constructor directly. Otherwise it calls the synthetic
 * defaults constructor by reflection, so the absent parameters take their Kotlin defaults.
 * timestamp is outside the constructor and is assigned afterwards, only when it appeared.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.elronor.wego_core.moshi.anno.UserAvatar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.RoomType
import java.lang.reflect.Constructor

class RoomRocketBlowUpRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<RoomRocketBlowUpRewardModel>() {

  /**
   * The order of these names fixes the indices that selectName returns in fromJson: 0 is avatar
   * and 12 is timestamp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar",
      "grade", "roomId", "roomType", "roomUid", "time", "title", "type", "uid", "nick", "giftName",
      "url", "timestamp")

  /**
   * Carries the UserAvatar qualifier, so Moshi returns the adapter registered for String with that
   * annotation instead of the plain String adapter.
   */
  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, 
      setOf(UserAvatar()), "avatar")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "grade")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomId")

  private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
      emptySet(), "roomType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  @Volatile
  private var constructorRef: Constructor<RoomRocketBlowUpRewardModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"RoomRocketBlowUpRewardModel"})"

  override fun fromJson(reader: JsonReader): RoomRocketBlowUpRewardModel {
    var avatar: String? = null
    var grade: Int? = null
    var roomId: String? = null
    var roomType: RoomType? = null
    var roomUid: String? = null
    var time: Long? = null
    var title: String? = null
    var type: Int? = null
    var uid: Long? = null
    var nick: String? = null
    var giftName: String? = null
    var url: String? = null
    var timestamp: Long? = null
    var timestamp_set__ = false

    reader.beginObject()
    // Starts with all 32 bits set, and bit i is cleared when parameter i is read. For example,
    // reading only avatar (bit 0) and roomType (bit 3) leaves 0xfffffff6.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          grade = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // roomType is non-nullable, so an explicit JSON null throws here rather than falling
          // back to VOICE. A missing key still gets the default.
          roomType = roomTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomType",
              "roomType", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          roomUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          time = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          uid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          nick = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          giftName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        // Clears no mask bit because timestamp is not a constructor parameter; the flag records
        // its presence instead.
        12 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
          timestamp_set__ = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 11, one per constructor parameter, have all been cleared, meaning
    // every parameter was present in the JSON.
    if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      val result = RoomRocketBlowUpRewardModel(
          avatar = avatar,
          grade = grade,
          roomId = roomId,
          roomType = roomType as RoomType,
          roomUid = roomUid,
          time = time,
          title = title,
          type = type,
          uid = uid,
          nick = nick,
          giftName = giftName,
          url = url
      )
      // Assigns only when the key appeared, so a missing timestamp keeps its initial 0. An
      // explicit null does set it to null.
      if (timestamp_set__) {
        result.timestamp = timestamp
      }
      return result
    }
    // Reflection fallback path that avoids initializing DefaultConstructorMarker
    val localConstructor: Constructor<RoomRocketBlowUpRewardModel> = this.constructorRef ?:
        RoomRocketBlowUpRewardModel::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, String::class.java, RoomType::class.java, String::class.java,
        Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
        Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes the twelve values, then mask0, where a still-set bit tells the constructor to use
    // that parameter's default, then a null marker. A missing roomType is passed as null and
    // replaced by its default. The argument order must match the parameter types given to
    // getDeclaredConstructor.
    val result = localConstructor.newInstance(
        avatar,
        grade,
        roomId,
        roomType,
        roomUid,
        time,
        title,
        type,
        uid,
        nick,
        giftName,
        url,
        mask0,
        null
    )
    if (timestamp_set__) {
      result.timestamp = timestamp
    }
    return result
  }

  /**
   * Rejects a null model rather than writing JSON null. It writes every property in the same order
   * as options, with timestamp last. Whether null values are written or dropped depends on the
   * writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: RoomRocketBlowUpRewardModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("grade")
    nullableIntAdapter.toJson(writer, value_.grade)
    writer.name("roomId")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("roomType")
    roomTypeAdapter.toJson(writer, value_.roomType)
    writer.name("roomUid")
    nullableStringAdapter.toJson(writer, value_.roomUid)
    writer.name("time")
    nullableLongAdapter.toJson(writer, value_.time)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("uid")
    nullableLongAdapter.toJson(writer, value_.uid)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("giftName")
    nullableStringAdapter.toJson(writer, value_.giftName)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
