/*
 * Converts RoomRankingItemInfo to and from JSON with Moshi, using per-type adapters that are
 * fetched from the Moshi instance once, at construction. fromJson matches each name against a
 * fixed options table and decodes the value into a local variable. It also clears one bit of mask0
 * for each recognized property. It then builds the object through the primary constructor when all
 * 22 properties were seen; otherwise it uses Kotlin's synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes every property under the same names and
 * in the same order, with no masking.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.moshi.anno.VipIconImage
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

class RoomRankingItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomRankingItemInfo>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the when
   * branches in fromJson: index 0 is age and index 21 is weekTopList, and any unlisted name yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "avatar", "charmLevel",
      "ctrbUid", "experLevel", "gender", "growthLevel", "nick", "rank", "sumGold", "sumDiamond",
      "uid", "vipId", "vipGradeUrl", "growthLevelPic", "experLevelPic", "charmLevelPic",
      "headwearUrl", "headwearVggUrl", "itemType", "countryIcon", "weekTopList")

  /**
   * Shared by age, rank and itemType; the last argument is only the field name Moshi uses when it
   * reports a failed adapter lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "age")

  /**
   * Looked up with the UserAvatar qualifier, so Moshi picks the adapter registered for that
   * annotation on String instead of the plain String adapter.
   */
  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(UserAvatar()), "avatar")

  /**
   * javaObjectType requests the boxed Integer type, which can hold a decoded JSON null; the
   * adapter is shared by charmLevel, experLevel, growthLevel and vipId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "charmLevel")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "ctrbUid")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java,
      emptySet(), "gender")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "nick")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "sumGold")

  private val nullableStringAtVipIconImageAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(VipIconImage()), "vipGradeUrl")

  /**
   * This one qualified adapter serves growthLevelPic, experLevelPic and charmLevelPic.
   */
  private val nullableStringAtLevelImageAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(LevelImage()), "growthLevelPic")

  private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(HeadWear()), "headwearUrl")

  private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(NationalFlag()), "countryIcon")

  /**
   * The element type is this same class, so entries of weekTopList are decoded by the adapter
   * Moshi supplies for RoomRankingItemInfo, which lets rankings nest to any depth.
   */
  private val nullableListOfRoomRankingItemInfoAdapter:
      JsonAdapter<List<RoomRankingItemInfo>?> = moshi.adapter<List<RoomRankingItemInfo>?>(Types.newParameterizedType(List::class.java, RoomRankingItemInfo::class.java), emptySet(),
      "weekTopList")

  @Volatile
  private var constructorRef: Constructor<RoomRankingItemInfo>? = null

  /**
   * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("RoomRankingItemInfo").append(')') }

  override fun fromJson(reader: JsonReader): RoomRankingItemInfo {
    // age, ctrbUid, rank and itemType start as non-null zeros because the reflective call passes
    // them to primitive int and long parameters, which reject null; if a property is absent, its
    // mask bit stays set and the constructor uses the declared default instead.
    var age: Int? = 0
    var avatar: String? = null
    var charmLevel: Int? = null
    var ctrbUid: Long? = 0L
    var experLevel: Int? = null
    var gender: Gender? = null
    var growthLevel: Int? = null
    var nick: String? = null
    var rank: Int = 0
    var sumGold: Long? = null
    var sumDiamond: String? = null
    var uid: Long? = null
    var vipId: Int? = null
    var vipGradeUrl: String? = null
    var growthLevelPic: String? = null
    var experLevelPic: String? = null
    var charmLevelPic: String? = null
    var headwearUrl: String? = null
    var headwearVggUrl: String? = null
    var itemType: Int = 0
    var countryIcon: String? = null
    var weekTopList: List<RoomRankingItemInfo>? = null
    // All 32 bits start set, and each recognized property clears its own bit, so bits 0 to 21
    // record which properties were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value; its bit is already cleared, so the mask does
      // not change.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property (age, ctrbUid, gender, rank, itemType)
          // fails with the exception built by Util.missingProperty and does not fall back to a
          // default.
          age = intAdapter.fromJson(reader) ?: throw Util.missingProperty("age", "age",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          charmLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          ctrbUid = longAdapter.fromJson(reader) ?: throw
              Util.missingProperty("ctrbUid", "ctrbUid", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          experLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          gender = genderAdapter.fromJson(reader) ?: throw
              Util.missingProperty("gender", "gender", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          growthLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          nick = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          rank = intAdapter.fromJson(reader) ?: throw Util.missingProperty("rank", "rank",
              reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          sumGold = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          sumDiamond = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          uid = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          vipId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          vipGradeUrl = nullableStringAtVipIconImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          growthLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          experLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          charmLevelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          headwearUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          headwearVggUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          itemType = intAdapter.fromJson(reader) ?: throw
              Util.missingProperty("itemType", "itemType", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          weekTopList = nullableListOfRoomRankingItemInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
      }
    }
    reader.endObject()
    // 0xffc00000 has only the upper 10 bits set, which is reached once all 22 low bits are
    // cleared. For example, a payload holding only age and nick clears 0x1 and 0x80 and leaves
    // 0xffffff7e, so the reflective branch runs.
    if (mask0 == 0xffc00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoomRankingItemInfo(
          age = age!!,
          avatar = avatar,
          charmLevel = charmLevel,
          ctrbUid = ctrbUid!!,
          experLevel = experLevel,
          gender = gender as Gender,
          growthLevel = growthLevel,
          nick = nick,
          rank = rank,
          sumGold = sumGold,
          sumDiamond = sumDiamond,
          uid = uid,
          vipId = vipId,
          vipGradeUrl = vipGradeUrl,
          growthLevelPic = growthLevelPic,
          experLevelPic = experLevelPic,
          charmLevelPic = charmLevelPic,
          headwearUrl = headwearUrl,
          headwearVggUrl = headwearVggUrl,
          itemType = itemType,
          countryIcon = countryIcon,
          weekTopList = weekTopList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoomRankingItemInfo> = this.constructorRef ?:
          RoomRankingItemInfo::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          Int::class.javaObjectType, Long::class.java, Int::class.javaObjectType, Gender::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.java, Long::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.java, String::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is passed as the extra int argument: for each bit still set, the synthetic
      // constructor ignores the passed value and computes that parameter's default. The looked-up
      // parameter list must give the 22 property types in primary constructor order, using
      // primitive int and long for non-null Int and Long, followed by int and
      // DefaultConstructorMarker; any mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      return localConstructor.newInstance(
          age,
          avatar,
          charmLevel,
          ctrbUid,
          experLevel,
          gender,
          growthLevel,
          nick,
          rank,
          sumGold,
          sumDiamond,
          uid,
          vipId,
          vipGradeUrl,
          growthLevelPic,
          experLevelPic,
          charmLevelPic,
          headwearUrl,
          headwearVggUrl,
          itemType,
          countryIcon,
          weekTopList,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Generated adapters reject null here; callers that need null output wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RoomRankingItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nulls included; whether a null-valued name actually appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("charmLevel")
    nullableIntAdapter.toJson(writer, value_.charmLevel)
    writer.name("ctrbUid")
    longAdapter.toJson(writer, value_.ctrbUid)
    writer.name("experLevel")
    nullableIntAdapter.toJson(writer, value_.experLevel)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("growthLevel")
    nullableIntAdapter.toJson(writer, value_.growthLevel)
    writer.name("nick")
    nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("sumGold")
    nullableLongAdapter.toJson(writer, value_.sumGold)
    writer.name("sumDiamond")
    nullableStringAdapter.toJson(writer, value_.sumDiamond)
    writer.name("uid")
    nullableLongAdapter.toJson(writer, value_.uid)
    writer.name("vipId")
    nullableIntAdapter.toJson(writer, value_.vipId)
    writer.name("vipGradeUrl")
    nullableStringAtVipIconImageAdapter.toJson(writer, value_.vipGradeUrl)
    writer.name("growthLevelPic")
    nullableStringAtLevelImageAdapter.toJson(writer, value_.growthLevelPic)
    writer.name("experLevelPic")
    nullableStringAtLevelImageAdapter.toJson(writer, value_.experLevelPic)
    writer.name("charmLevelPic")
    nullableStringAtLevelImageAdapter.toJson(writer, value_.charmLevelPic)
    writer.name("headwearUrl")
    nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
    writer.name("headwearVggUrl")
    nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.name("countryIcon")
    nullableStringAtNationalFlagAdapter.toJson(writer, value_.countryIcon)
    writer.name("weekTopList")
    // Nested list entries are written back through the same element adapter that is used when
    // reading.
    nullableListOfRoomRankingItemInfoAdapter.toJson(writer, value_.weekTopList)
    writer.endObject()
  }
}
