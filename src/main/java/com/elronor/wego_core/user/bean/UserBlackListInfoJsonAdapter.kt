/*
 * Converts UserBlackListInfo to and from JSON with Moshi, reading each key through an adapter
 * created once per adapter instance. fromJson gathers values into locals, then builds the object
 * directly or, when gender is absent, through Kotlin's defaults constructor so Gender.Female
 * applies. That constructor is found by reflection and cached in constructorRef. toJson always
 * writes all eight keys.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserBlackListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserBlackListInfo>() {
  /**
   * The position of each name here is the number selectName returns below, so the order must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "blackId",
      "blacklistUid", "createTime", "erbanNo", "gender", "nick", "uid")

  /**
   * Carries the UserAvatar qualifier, so avatar goes through whatever adapter is registered for
   * that annotation instead of the plain string adapter.
   */
  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "blackId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "createTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "erbanNo")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  @Volatile
  private var constructorRef: Constructor<UserBlackListInfo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserBlackListInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserBlackListInfo {
    // Holds one bit per constructor parameter, and a set bit makes the defaults constructor use
    // the declared default. Only gender, parameter 5, has a default, so only bit 5 (value 32) is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    var avatar: String? = null
    var blackId: Int? = null
    var blacklistUid: Int? = null
    var createTime: Long? = null
    var erbanNo: String? = null
    var gender: Gender? = null
    var nick: String? = null
    var uid: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
        1 -> blackId = nullableIntAdapter.fromJson(reader)
        2 -> blacklistUid = nullableIntAdapter.fromJson(reader)
        3 -> createTime = nullableLongAdapter.fromJson(reader)
        4 -> erbanNo = nullableStringAdapter.fromJson(reader)
        5 -> {
          // An explicit JSON null for gender throws instead of taking the default, and and-ing
          // with -33 clears bit 5 to mark gender as supplied.
          gender = genderAdapter.fromJson(reader) ?: throw Util.missingProperty("gender", "gender", reader)
          mask0 = mask0 and -33
        }
        6 -> nick = nullableStringAdapter.fromJson(reader)
        7 -> uid = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdf equals -33, the mask once gender has been read: -1 and -33 gives -33, so the
    // plain constructor runs.
    return if (mask0 == 0xffffffdf.toInt()) {
      UserBlackListInfo(
          avatar = avatar,
          blackId = blackId,
          blacklistUid = blacklistUid,
          createTime = createTime,
          erbanNo = erbanNo,
          gender = gender as Gender,
          nick = nick,
          uid = uid
      )
    } else {
      // The lookup runs only while the cache is empty, and its signature is the eight field types
      // followed by the int mask and Kotlin's default-constructor marker.
      val localConstructor = this.constructorRef ?:
          UserBlackListInfo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, Gender::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Here gender is null and bit 5 is still set, so the constructor substitutes Gender.Female,
      // and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          avatar,
          blackId,
          blacklistUid,
          createTime,
          erbanNo,
          gender,
          nick,
          uid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserBlackListInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("blackId")
    nullableIntAdapter.toJson(writer, value_.blackId)
    writer.name("blacklistUid")
    nullableIntAdapter.toJson(writer, value_.blacklistUid)
    writer.name("createTime")
    nullableLongAdapter.toJson(writer, value_.createTime)
    writer.name("erbanNo")
    nullableStringAdapter.toJson(writer, value_.erbanNo)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("uid")
    nullableIntAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
