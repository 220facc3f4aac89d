/*
 * Converts AgentRoomInfo to and from JSON objects keyed by its thirteen property names. Each
 * per-type delegate adapter is fetched from the Moshi instance once, when this adapter is
 * constructed. toJson writes the properties in declaration order. fromJson matches keys against
 * options and records in a bitmask which ones it saw. It then either calls the primary constructor
 * directly or goes through Kotlin's default-arguments constructor, so that missing keys take their
 * declared defaults.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserCoverAvatar
import java.lang.reflect.Constructor

internal class AgentRoomInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AgentRoomInfo>() {

  /**
   * Each string's index is the branch number in fromJson's when and the mask bit it clears.
   * Reordering these strings means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "uid", "type", "erbanNo",
      "nick", "title", "avatar", "onlineNum", "countryIcon", "itemType", "agency", "president",
      "agencyStars")

  /**
   * One Long adapter serves roomId, uid and erbanNo.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "roomId")

  private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nick")

  /**
   * The UserCoverAvatar qualifier makes Moshi resolve an adapter registered for that annotation.
   * Because of this, avatar can be converted differently from the plain nullable strings.
   */
  private val nullableStringAtUserCoverAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(UserCoverAvatar()), "avatar")

  /**
   * This Int adapter is shared by onlineNum and itemType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "onlineNum")

  private val nullableAgencyAdapter: JsonAdapter<Agency?> = moshi.adapter(Agency::class.java,
      emptySet(), "agency")

  private val nullablePresidentAdapter: JsonAdapter<President?> =
      moshi.adapter(President::class.java, emptySet(), "president")

  /**
   * The parameterized List<UserAgentStar> type makes each element decode through the UserAgentStar
   * adapter.
   */
  private val nullableListOfNullableUserAgentStarAdapter: JsonAdapter<List<UserAgentStar?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserAgentStar::class.java),
          emptySet(), "agencyStars")

  @Volatile
  private var constructorRef: Constructor<AgentRoomInfo>? = null

  /**
   * A null value throws here, so callers that need to write null wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: AgentRoomInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    this.longAdapter.toJson(writer, value_.roomId)
    writer.name("uid")
    this.longAdapter.toJson(writer, value_.uid)
    writer.name("type")
    this.roomTypeAdapter.toJson(writer, value_.type)
    writer.name("erbanNo")
    this.longAdapter.toJson(writer, value_.erbanNo)
    writer.name("nick")
    this.nullableStringAdapter.toJson(writer, value_.nick)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("avatar")
    this.nullableStringAtUserCoverAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("onlineNum")
    this.intAdapter.toJson(writer, value_.onlineNum)
    writer.name("countryIcon")
    this.nullableStringAdapter.toJson(writer, value_.countryIcon)
    writer.name("itemType")
    this.intAdapter.toJson(writer, value_.itemType)
    writer.name("agency")
    this.nullableAgencyAdapter.toJson(writer, value_.agency)
    writer.name("president")
    this.nullablePresidentAdapter.toJson(writer, value_.president)
    writer.name("agencyStars")
    this.nullableListOfNullableUserAgentStarAdapter.toJson(writer, value_.agencyStars)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(35) { append("GeneratedJsonAdapter(AgentRoomInfo)") }
  }

  override fun fromJson(reader: JsonReader): AgentRoomInfo {
    // Non-null primitives start at 0 so that every argument slot holds a value even when its key
    // is absent. A still-set mask bit makes the default constructor ignore that placeholder.
    var roomId: Long? = 0L
    var onlineNum: Int? = 0
    reader.beginObject()
    var itemType: Int? = onlineNum
    // Bit n is cleared once the n-th property has been read
    var mask = -1
    // A nullable local that stays null because its key was absent is replaced by its declared
    // default, such as RoomType.VOICE or "", in the default-constructor path.
    var type: RoomType? = null
    var nick: String? = null
    var title: String? = null
    var avatar: String? = null
    var countryIcon: String? = null
    var agency: Agency? = null
    var president: President? = null
    var agencyStars: List<UserAgentStar?>? = null
    var uid: Long? = roomId
    var erbanNo: Long? = uid

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roomId = this.longAdapter.fromJson(reader)
          // An explicit JSON null for a non-null property throws instead of falling back to the
          // default. For example, {"roomId":null} fails, while a missing roomId gives 0.
          if (roomId == null) {
            throw Util.unexpectedNull("roomId", "roomId", reader)
          }
          mask = mask and 1.inv()
        }
        1 -> {
          uid = this.longAdapter.fromJson(reader)
          if (uid == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          }
          mask = mask and 2.inv()
        }
        2 -> {
          type = this.roomTypeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask = mask and 4.inv()
        }
        3 -> {
          erbanNo = this.longAdapter.fromJson(reader)
          if (erbanNo == null) {
            throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
          }
          mask = mask and 8.inv()
        }
        // Nullable properties accept JSON null and still clear their bit, so an explicit null
        // stays null rather than becoming "".
        4 -> {
          nick = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          avatar = this.nullableStringAtUserCoverAvatarAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          onlineNum = this.intAdapter.fromJson(reader)
          if (onlineNum == null) {
            throw Util.unexpectedNull("onlineNum", "onlineNum", reader)
          }
          mask = mask and 128.inv()
        }
        8 -> {
          countryIcon = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          itemType = this.intAdapter.fromJson(reader)
          if (itemType == null) {
            throw Util.unexpectedNull("itemType", "itemType", reader)
          }
          mask = mask and 512.inv()
        }
        10 -> {
          agency = this.nullableAgencyAdapter.fromJson(reader)
          mask = mask and 1024.inv()
        }
        11 -> {
          president = this.nullablePresidentAdapter.fromJson(reader)
          mask = mask and 2048.inv()
        }
        12 -> {
          agencyStars = this.nullableListOfNullableUserAgentStarAdapter.fromJson(reader)
          mask = mask and 4096.inv()
        }
      }
    }

    reader.endObject()
    // -8192 is -1 with bits 0 through 12 cleared, meaning all thirteen keys were seen. The casts
    // cannot fail because the non-null branches already threw on null.
    return if (mask == -8192) {
      AgentRoomInfo(
          roomId as Long, uid as Long, type as RoomType, erbanNo as Long, nick, title, avatar,
          onlineNum as Int, countryIcon, itemType as Int, agency, president, agencyStars
      )
    } else {
      // The lookup matches Kotlin's default-arguments constructor: the thirteen parameter types,
      // then an Int mask, then the marker. For example, if only roomId and uid arrived, the mask
      // is -4, and its set bits tell that constructor which parameters get defaults.
      val localConstructor: Constructor<AgentRoomInfo> = this.constructorRef
          ?: AgentRoomInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, RoomType::class.java, Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Agency::class.java,
              President::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // null is passed in the DefaultConstructorMarker slot.
      localConstructor.newInstance(roomId, uid, type, erbanNo, nick, title, avatar, onlineNum,
          countryIcon, itemType, agency, president, agencyStars, mask, null)
    }
  }
}
