/*
 * Reads and writes LiveRoomInfo as a JSON object with eighteen keys, each handled by a Moshi
 * adapter that is resolved once when this adapter is built. fromJson matches each key by its
 * position in options and stores the value in a local. It also clears that position's bit in
 * mask0. After the object closes, the mask decides between the plain primary constructor and a
 * reflective defaults constructor, which is cached in constructorRef after its first lookup.
 * toJson writes the same keys in the same order through the same adapters. Non-null fields reject
 * a JSON null with an error, while nullable fields accept it.
 */
package com.elronor.wego_core.main.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserCoverAvatar
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Every nested adapter is looked up in the property initialisers, so a type Moshi cannot handle
 * makes this constructor fail rather than a later read.
 */
public class LiveRoomInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveRoomInfo>() {
  /**
   * The position of each key fixes the index selectName returns, and both the when branches and
   * the mask bit numbers follow it, so reordering here shifts all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "roomId", "title", "type",
      "avatar", "userAvatar", "onlineNum", "nick", "roomHotValue", "country", "countryInfo",
      "itemType", "banners", "leftRanks", "rightRanks", "liveRoomCountry", "listTitle",
      "isMoreItemShow")

  /**
   * Shared by uid and roomId; the trailing name is only the label given to this lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "uid")

  /**
   * Shared by title and nick, both of which must be non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
      emptySet(), "type")

  /**
   * The lookup carries the UserCoverAvatar qualifier, so it resolves whichever adapter is
   * registered for that qualifier instead of the plain String one; avatar and userAvatar both use
   * it.
   */
  private val nullableStringAtUserCoverAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      setOf(
          UserCoverAvatar()
      ), "avatar")

  /**
   * Shared by onlineNum and itemType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "onlineNum")

  /**
   * Uses the boxed Integer type so roomHotValue can be read and written as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "roomHotValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  private val nullableCountryInfoAdapter: JsonAdapter<CountryInfo?> =
      moshi.adapter(CountryInfo::class.java, emptySet(), "countryInfo")

  /**
   * Parameterised as List<LiveRoomBanner> so Moshi supplies the element adapter; the two rank list
   * adapters below follow the same pattern.
   */
  private val nullableListOfLiveRoomBannerAdapter: JsonAdapter<List<LiveRoomBanner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LiveRoomBanner::class.java), emptySet(), "banners")

  private val nullableListOfLeftRankAdapter: JsonAdapter<List<LeftRank>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LeftRank::class.java), emptySet(), "leftRanks")

  private val nullableListOfRightRankAdapter: JsonAdapter<List<RightRank>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RightRank::class.java), emptySet(), "rightRanks")

  private val nullableLiveRoomCountryAdapter: JsonAdapter<LiveRoomCountry?> =
      moshi.adapter(LiveRoomCountry::class.java, emptySet(), "liveRoomCountry")

  private val nullableListTitleAdapter: JsonAdapter<ListTitle?> =
      moshi.adapter(ListTitle::class.java, emptySet(), "listTitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMoreItemShow")

  /**
   * Holds the defaults constructor once reflection has found it; it is volatile so a value stored
   * by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<LiveRoomInfo>? = null

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(LiveRoomInfo)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LiveRoomInfo").append(')') } 

  override fun fromJson(reader: JsonReader): LiveRoomInfo {
    // Primitive parameters start at 0L, 0 or false instead of null because newInstance cannot pass
    // null into a primitive slot. When the key is absent, that placeholder is ignored in favour of
    // the declared default.
    var uid: Long? = 0L
    var roomId: Long? = 0L
    var title: String? = null
    var type: RoomType? = null
    var avatar: String? = null
    var userAvatar: String? = null
    var onlineNum: Int? = 0
    var nick: String? = null
    var roomHotValue: Int? = null
    var country: String? = null
    var countryInfo: CountryInfo? = null
    var itemType: Int? = 0
    var banners: List<LiveRoomBanner>? = null
    var leftRanks: List<LeftRank>? = null
    var rightRanks: List<RightRank>? = null
    var liveRoomCountry: LiveRoomCountry? = null
    var listTitle: ListTitle? = null
    var isMoreItemShow: Boolean? = false
    // Each parameter read from JSON clears its bit; bits still set take the constructor default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped; unknown keys are thereby ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null field fails here with the field and JSON path, instead of
          // reaching the constructor.
          uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          // Clears bit 0, and each later branch clears the next bit, up to bit 17 for
          // isMoreItemShow.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId",
              reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          type = roomTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          // A JSON null is kept and still clears the bit, so an explicit null replaces the
          // declared default.
          avatar = nullableStringAtUserCoverAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          userAvatar = nullableStringAtUserCoverAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          onlineNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onlineNum", "onlineNum",
              reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          roomHotValue = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          countryInfo = nullableCountryInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          // itemType reuses the primitive Int adapter, so a null value throws even though it
          // shares nothing else with onlineNum.
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType",
              reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          banners = nullableListOfLiveRoomBannerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          leftRanks = nullableListOfLeftRankAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          rightRanks = nullableListOfRightRankAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          liveRoomCountry = nullableLiveRoomCountryAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }
        16 -> {
          listTitle = nullableListTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }
        17 -> {
          isMoreItemShow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMoreItemShow",
              "isMoreItemShow", reader)
          mask0 = mask0 and 0xFFFDFFFF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFC0000 is -1 with its low 18 bits cleared. For example, JSON holding only uid and title
    // leaves mask0 at 0xFFFFFFFA, so this test fails and the defaults constructor runs.
    if (mask0 == 0xFFFC0000.toInt()) {
      // Every parameter was present, so the primary constructor can be called directly
      return LiveRoomInfo(uid as Long, roomId as Long, title as String, type as RoomType, avatar,
          userAvatar, onlineNum as Int, nick as String, roomHotValue, country, countryInfo,
          itemType as Int, banners, leftRanks, rightRanks, liveRoomCountry, listTitle,
          isMoreItemShow as Boolean)
    }
    // Missing parameters are filled in by the synthetic defaults constructor
    val localConstructor = constructorRef ?: LiveRoomInfo::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
        RoomType::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        String::class.java, Integer::class.java, String::class.java, CountryInfo::class.java,
        Int::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
        LiveRoomCountry::class.java, ListTitle::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Storing the constructor spares later calls the reflective search; concurrent first calls
      // may each perform it before one of them stores the result.
      constructorRef = it
    }
    // Arguments follow the primary constructor's order, then mask0 tells which parameters take
    // their defaults, and null fills the marker parameter.
    return localConstructor.newInstance(uid, roomId, title, type, avatar, userAvatar,
        onlineNum, nick, roomHotValue, country, countryInfo, itemType, banners, leftRanks,
        rightRanks, liveRoomCountry, listTitle, isMoreItemShow, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: LiveRoomInfo?) {
    // Writing a null LiveRoomInfo is left to the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written every time, in the same order as options. A null value goes through its
    // nullable adapter, and whether its key survives depends on the writer's serializeNulls
    // setting.
    writer.name("uid")
    longAdapter.toJson(writer, value.uid)
    writer.name("roomId")
    longAdapter.toJson(writer, value.roomId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    roomTypeAdapter.toJson(writer, value.type)
    writer.name("avatar")
    nullableStringAtUserCoverAvatarAdapter.toJson(writer, value.avatar)
    writer.name("userAvatar")
    nullableStringAtUserCoverAvatarAdapter.toJson(writer, value.userAvatar)
    writer.name("onlineNum")
    intAdapter.toJson(writer, value.onlineNum)
    writer.name("nick")
    stringAdapter.toJson(writer, value.nick)
    writer.name("roomHotValue")
    nullableIntAdapter.toJson(writer, value.roomHotValue)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("countryInfo")
    nullableCountryInfoAdapter.toJson(writer, value.countryInfo)
    writer.name("itemType")
    intAdapter.toJson(writer, value.itemType)
    writer.name("banners")
    nullableListOfLiveRoomBannerAdapter.toJson(writer, value.banners)
    writer.name("leftRanks")
    nullableListOfLeftRankAdapter.toJson(writer, value.leftRanks)
    writer.name("rightRanks")
    nullableListOfRightRankAdapter.toJson(writer, value.rightRanks)
    writer.name("liveRoomCountry")
    nullableLiveRoomCountryAdapter.toJson(writer, value.liveRoomCountry)
    writer.name("listTitle")
    nullableListTitleAdapter.toJson(writer, value.listTitle)
    writer.name("isMoreItemShow")
    booleanAdapter.toJson(writer, value.isMoreItemShow)
    writer.endObject()
  }
}
