/*
 * Converts ContributionSupporterInfo to and from a JSON object with thirteen known keys using
 * Moshi. The constructor resolves one delegate adapter per value type and qualifier annotation,
 * and fromJson and toJson both route each key through the matching adapter. fromJson accepts keys
 * in any order and records in a bitmask which of the first eleven keys it saw. It then calls
 * either the plain constructor or a cached defaults constructor found by reflection; that cached
 * constructor is the only state that changes after construction.
 */
package com.elronor.wego_core.ranking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.moshi.anno.GrowthImage
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class ContributionSupporterInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionSupporterInfo>() {
  /**
   * selectName returns a name's index in this list, and fromJson's branches and mask bits are
   * keyed by that index, so reordering or inserting a name shifts both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "gender", "nick",
      "uid", "value", "growthLevel", "growthLevelPic", "experLevel", "experLevelPic", "charmLevel",
      "charmLevelPic", "headwearUrl", "headwearVggUrl")

  /**
   * The UserAvatar qualifier makes Moshi pick the adapter registered for that annotation instead
   * of the plain String adapter.
   */
  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf<Annotation>(UserAvatar()), "avatar")

  private val nullableGenderAdapter: JsonAdapter<Gender?> =
      moshi.adapter(Gender::class.java, emptySet(), "gender")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nick")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "uid")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

  /**
   * This primitive int adapter is shared by growthLevel, experLevel and charmLevel.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "growthLevel")

  private val nullableStringAtGrowthImageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf<Annotation>(GrowthImage()), "growthLevelPic")

  /**
   * experLevelPic and charmLevelPic both go through this LevelImage-qualified adapter.
   */
  private val nullableStringAtLevelImageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf<Annotation>(LevelImage()), "experLevelPic")

  private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf<Annotation>(HeadWear()), "headwearUrl")

  @Volatile
  private var constructorRef: Constructor<ContributionSupporterInfo>? = null

  /**
   * Capacity 47 is the exact length of the text: 21 for the prefix with its parenthesis, 25 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(ContributionSupporterInfo)") }

  override fun fromJson(reader: JsonReader): ContributionSupporterInfo {
    reader.beginObject()
    var avatar: String? = null
    var gender: Gender? = null
    var nick: String? = null
    var uid: Int? = null
    var value: Double? = null
    // The level counters start at 0 only so the later !! holds; if their key is absent, the
    // defaults constructor ignores this 0.
    var growthLevel: Int? = 0
    var growthLevelPic: String? = null
    var experLevel: Int? = 0
    var experLevelPic: String? = null
    var charmLevel: Int? = 0
    var charmLevelPic: String? = null
    var headwearUrl: String? = null
    var headwearVggUrl: String? = null
    // Bit i (0 to 10) stays set while the name at options index i is absent, and a set bit tells
    // the defaults constructor to use that parameter's declared default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          gender = nullableGenderAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          nick = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          uid = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          value = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          // An explicit JSON null for a level raises a JsonDataException naming the field instead
          // of falling back to the default.
          growthLevel = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("growthLevel", "growthLevel", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          growthLevelPic = nullableStringAtGrowthImageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          experLevel = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("experLevel", "experLevel", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          experLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          charmLevel = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("charmLevel", "charmLevel", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          charmLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          // headwearUrl and headwearVggUrl clear no mask bit, so their presence never changes
          // which constructor path runs.
          headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
        }
        12 -> {
          headwearVggUrl = nullableStringAdapter.fromJson(reader)
        }
        else -> {
        }
      }
    }

    reader.endObject()
    // 0xfffff800 has only bits 0 to 10 cleared, meaning all of the first eleven names were read.
    // For example, a missing charmLevelPic leaves bit 10 (0x400) set, which gives 0xfffffc00 and
    // sends control to the reflective branch.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are present.
      return ContributionSupporterInfo(
        avatar,
        gender,
        nick,
        uid,
        value,
        growthLevel!!,
        growthLevelPic,
        experLevel!!,
        experLevelPic,
        charmLevel!!,
        charmLevelPic,
        headwearUrl,
        headwearVggUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ContributionSupporterInfo::class.java.getDeclaredConstructor(String::class.java,
          Gender::class.java, String::class.java, Int::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the looked-up signature: thirteen values, then the mask as a
      // primitive int, then null in the DEFAULT_CONSTRUCTOR_MARKER slot.
      return localConstructor.newInstance(avatar, gender, nick, uid, value, growthLevel,
          growthLevelPic, experLevel, experLevelPic, charmLevel, charmLevelPic, headwearUrl,
          headwearVggUrl, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContributionSupporterInfo?) {
    // A null value is rejected rather than written as JSON null, so callers that need nulls must
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, each through the same adapter that fromJson uses for it.
    writer.beginObject()
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value_.gender)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("uid")
    nullableIntAdapter.toJson(writer, value_.uid)
    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)
    writer.name("growthLevel")
    intAdapter.toJson(writer, value_.growthLevel)
    writer.name("growthLevelPic")
    nullableStringAtGrowthImageAdapter.toJson(writer, value_.growthLevelPic)
    writer.name("experLevel")
    intAdapter.toJson(writer, value_.experLevel)
    writer.name("experLevelPic")
    nullableStringAtLevelImageAdapter.toJson(writer, value_.experLevelPic)
    writer.name("charmLevel")
    intAdapter.toJson(writer, value_.charmLevel)
    writer.name("charmLevelPic")
    nullableStringAtLevelImageAdapter.toJson(writer, value_.charmLevelPic)
    writer.name("headwearUrl")
    nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
    writer.name("headwearVggUrl")
    nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
    writer.endObject()
  }
}
