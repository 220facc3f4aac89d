/*
 * Converts SearchRoomInfo to and from JSON with Moshi. fromJson reads keys in any order into
 * locals, using per-field adapters created once in the constructor. It then builds the object
 * through the primary constructor, or, when a defaulted field was absent, through Kotlin's
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all nine fields back through the same adapters.
 */
package com.elronor.wego_core.main.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class SearchRoomInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRoomInfo>() {
  /**
   * The position of each key here is the index selectName returns in fromJson, from uid at 0 to
   * countryIcon at 8, so the when branches must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar", "gender", "nick",
      "title", "erbanNo", "valid", "onlineNum", "countryIcon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "uid")

  /**
   * Looked up with the UserAvatar qualifier, so whatever adapter Moshi has registered for that
   * annotation handles avatar both ways; countryIcon works the same way with NationalFlag.
   */
  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(UserAvatar()), "avatar")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java,
      emptySet(), "gender")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "nick")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "valid")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "onlineNum")

  private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(NationalFlag()),
      "countryIcon")

  /**
   * Holds the default-argument constructor after the first read that lacks a defaulted field.
   * Volatile makes the stored reference visible across threads, and a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchRoomInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SearchRoomInfo)"

  override fun fromJson(reader: JsonReader): SearchRoomInfo {
    var uid: Long? = null
    var avatar: String? = null
    var gender: Gender? = null
    var nick: String? = null
    var title: String? = null
    var erbanNo: Long? = null
    var valid: Boolean? = null
    var onlineNum: Int? = null
    var countryIcon: String? = null
    // A set bit i tells the default constructor to use parameter i's default. Starting at -1 sets
    // every bit, and reading a defaulted key clears its bit: avatar is bit 1, nick bit 3, valid
    // bit 6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uid = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uid", "uid", reader)
        1 -> {
          avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> gender = genderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gender", "gender", reader)
        3 -> {
          nick = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> erbanNo = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
        6 -> {
          // An explicit JSON null still clears bit 6, so it yields valid = null, while an absent
          // key yields the default false.
          valid = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> onlineNum = nullableIntAdapter.fromJson(reader)
        8 -> countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // All defaulted properties present: call the primary constructor directly
    return if (mask0 == 0xffffffb5.toInt()) {
      // 0xffffffb5 is -1 with bits 1, 3 and 6 cleared, meaning avatar, nick and valid were all
      // present. A missing uid, gender or erbanNo throws missingProperty here.
      SearchRoomInfo(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          avatar = avatar,
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          nick = nick,
          title = title,
          erbanNo = erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo", reader),
          valid = valid,
          onlineNum = onlineNum,
          countryIcon = countryIcon)
    } else {
      // Example: if only valid is absent, mask0 is 0xfffffff5, which differs from 0xffffffb5, so
      // this path runs and valid gets false. Bits for non-defaulted parameters stay set but are
      // ignored.
      val localConstructor: Constructor<SearchRoomInfo> = this.constructorRef ?: run {
        val flags = Int::class.javaPrimitiveType!!
        // The nine property types are followed by the int mask and DefaultConstructorMarker that
        // Kotlin appends for default arguments; this list must track SearchRoomInfo's properties.
        SearchRoomInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, Gender::class.java, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, Boolean::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, flags, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef   = it
        }
      }
      localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          avatar,
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          nick,
          title,
          erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo", reader),
          valid,
          onlineNum,
          countryIcon,
          mask0,
          null)
    }
  }

  /**
   * Every key is named in declaration order even when its value is null; whether nulls reach the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SearchRoomInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in " +
          ".nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("erbanNo")
    longAdapter.toJson(writer, value_.erbanNo)
    writer.name("valid")
    nullableBooleanAdapter.toJson(writer, value_.valid)
    writer.name("onlineNum")
    nullableIntAdapter.toJson(writer, value_.onlineNum)
    writer.name("countryIcon")
    nullableStringAtNationalFlagAdapter.toJson(writer, value_.countryIcon)
    writer.endObject()
  }
}
