/*
 * Converts MemberKicked to and from a JSON object with five keys, passing each value to a Moshi
 * adapter looked up once in the constructor. fromJson records in a bit mask which keys it has
 * read. When all five are present it calls the primary constructor; otherwise it finds the
 * defaults constructor by reflection, so absent fields keep their Kotlin defaults. toJson writes
 * all five keys every time.
 */
package com.elronor.wego_core.im.bean.member

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor

class MemberKickedJsonAdapter(moshi: Moshi) : JsonAdapter<MemberKicked>() {
  /**
   * Set on the first object that lacks a key; volatile so other threads see the stored reference,
   * and two threads racing only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MemberKicked>? = null

  /**
   * The key order fixes the index selectName returns in fromJson, and so the bit each key clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "reason_msg",
      "reason_no", "room_id", "uid")

  /**
   * Carries the UserAvatar qualifier, so whatever adapter Moshi has registered for that qualifier
   * handles the avatar value.
   */
  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reasonMsg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reasonNo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(MemberKicked)") }

  override fun fromJson(reader: JsonReader): MemberKicked {
    // Each of the low five bits stands for a field not yet read; -1 starts with all of them set.
    var flag: Int = -1
    var avatar: String? = null
    var reasonMsg: String? = null
    var reasonNo: Int = 0
    var roomId: String? = null
    var uid: Long = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
          flag = flag and (1.inv())
        }

        1 -> {
          reasonMsg = nullableStringAdapter.fromJson(reader)
          flag = flag and (2.inv())
        }

        2 -> {
          // A JSON null for this primitive field throws instead of falling back to 0.
          reasonNo = intAdapter.fromJson(reader) ?: throw unexpectedNull("reasonNo", "reason_no",
              reader)
          flag = flag and (4.inv())
        }

        3 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          flag = flag and (8.inv())
        }

        4 -> {
          uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
          flag = flag and (16.inv())
        }
      }
    }
    reader.endObject()
    // Reading every key clears bits 1, 2, 4, 8 and 16, which leaves -1 and not 31, that is -32; a
    // payload without room_id leaves -24 and takes the reflective path.
    if (flag == (-32)) {
      return MemberKicked(
        avatar = avatar,
        reasonMsg = reasonMsg,
        reasonNo = reasonNo,
        roomId = roomId,
        uid = uid
      )
    } else {
      // Reads the volatile field once into a local, so the null check and the later use see the
      // same value.
      var localConstructor: Constructor<MemberKicked>? = this.constructorRef
      if (localConstructor == null) {
        @Suppress("UNCHECKED_CAST")
        localConstructor = MemberKicked::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask tells the constructor which arguments to replace with their defaults; the
      // trailing null fills the marker parameter.
      val component1: MemberKicked?  = localConstructor.newInstance(avatar, reasonMsg, reasonNo,
          roomId, uid, flag, null)

       return (component1)!!
    }

  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MemberKicked?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("reason_msg")
    nullableStringAdapter.toJson(writer, value_.reasonMsg)
    writer.name("reason_no")
    intAdapter.toJson(writer, value_.reasonNo)
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
