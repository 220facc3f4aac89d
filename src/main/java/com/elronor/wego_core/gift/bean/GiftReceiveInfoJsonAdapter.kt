/*
 * Converts GiftReceiveInfo to and from JSON with Moshi. Each property is handed to a per-type
 * adapter that is fetched once from the Moshi instance when the adapter is built. fromJson matches
 * the object's names against a fixed options table and holds each value in a local. For each
 * defaulted parameter it reads, it also clears a bit in one of two masks. After the object ends,
 * the masks decide between calling the primary constructor directly and reflectively calling
 * Kotlin's synthetic defaults constructor, which is looked up once and cached. toJson writes every
 * property back under the same JSON names.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [GiftReceiveInfo].
 */
class GiftReceiveInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GiftReceiveInfo>() {
    @Volatile
    private var constructorRef: Constructor<GiftReceiveInfo>? = null

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this exact order, and inserting a name shifts every later index. Index 21,
     * comboRangEnd, is the JSON name of the comboCount property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "targetUid",
        "giftId",
        "giftNum",
        "targetNick",
        "targetAvatar",
        "nick",
        "avatar",
        "personCount",
        "roomId",
        "roomUid",
        "roomType",
        "userNo",
        "giftType",
        "giftUrl",
        "goldPrice",
        "giftName",
        "hasVggPic",
        "vggUrl",
        "voiceUrl",
        "comboId",
        "comboRangEnd",
        "targetUids",
        "useGiftPurseGold",
        "currency",
        "apiRequest",
        "bigGift",
        "ignoreComboCount",
        "userGiftPurseNum",
        "mp4Url",
        "relationshipType",
        "goldNum",
        "silverNum"
    )

    /**
     * One adapter serves every property of its type, and this one also reads comboId and
     * comboCount. The trailing string names only the first property that uses it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "uid"
    )

    /**
     * The boxed Long type lets a JSON null come through as null. It is shared by targetUid,
     * goldNum and silverNum.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "targetUid"
    )

    /**
     * Shared by giftId, giftNum, personCount, giftType, goldPrice, useGiftPurseGold and currency.
     * fromJson rejects a JSON null for any of them with unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "giftId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "targetNick"
    )

    /**
     * The UserAvatar qualifier makes Moshi pick whatever adapter the Moshi instance has registered
     * for that annotation. It is used for both targetAvatar and avatar.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(UserAvatar()), "targetAvatar"
    )

    private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(
        RoomType::class.java, emptySet(),
        "roomType"
    )

    /**
     * Resolved through the GiftImage qualifier and typed non-null, so giftUrl must be present and
     * non-null in the JSON.
     */
    private val stringAtGiftImageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(GiftImage()), "giftUrl"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "hasVggPic"
    )

    /**
     * Types.newParameterizedType gives Moshi the full List<Long> type with boxed elements, so it
     * resolves a list adapter for Long elements rather than a raw List.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "targetUids"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "apiRequest"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "bigGift"
    )

    /**
     * Unlike roomTypeAdapter, its result is stored without a null check, so a JSON null leaves
     * relationshipType null.
     */
    private val nullableRelationshipTypeAdapter: JsonAdapter<RelationshipType?> =
        moshi.adapter(
            RelationshipType::class.java,
            emptySet(), "relationshipType"
        )

    override fun toString(): String {
        // The capacity of 37 is exactly the length of the fixed label.
        return buildString(37) { append("GeneratedJsonAdapter(GiftReceiveInfo)") }
    }

    /**
     * Reads one JSON object. A name that appears twice keeps its last value. A JSON null for a
     * non-nullable property throws through unexpectedNull, and an absent required property throws
     * through missingProperty, in either constructor branch.
     */
    override fun fromJson(reader: JsonReader): GiftReceiveInfo {
        // Both masks start with every bit set. Bits 0 to 31 of mask0 and bit 0 of mask1 stand for
        // constructor parameters 0 to 32 in declaration order. A branch clears its bit only for a
        // parameter that has a default, and only after the value is read.
        var mask0 = -1
        var mask1 = -1

        // The four required values (uid, giftId, giftNum, giftUrl) start null, so their absence is
        // caught by missingProperty when the constructor is called.
        var uid: Long? = null
        var targetUid: Long? = null
        var giftId: Int? = null
        var giftNum: Int? = null
        var targetNick: String? = null
        var targetAvatar: String? = null
        var nick: String? = null
        var avatar: String? = null
        // Defaulted parameters with primitive slots start non-null because the reflective path
        // passes them even when absent, and Constructor.newInstance cannot unbox null into a
        // primitive. For a set mask bit, the constructor uses its own default instead of the
        // passed value.
        var personCount: Int? = 0
        var roomId: String? = null
        var roomUid: String? = null
        var roomType: RoomType? = null
        var userNo: String? = null
        var giftType: Int? = 0
        var giftUrl: String? = null
        var goldPrice: Int? = 0
        var giftName: String? = null
        var hasVggPic: Boolean? = false
        var vggUrl: String? = null
        var voiceUrl: String? = null
        var comboId: Long? = 0L
        var comboCount: Long? = 0L
        var targetUids: List<Long>? = null
        var useGiftPurseGold: Int? = 0
        var currency: Int? = 0
        // Defaulted parameters with object slots, such as Boolean? and Int?, can start null since
        // null is a valid argument there.
        var apiRequest: Boolean? = null
        var bigGift: Int? = null
        var ignoreComboCount: Int? = null
        var userGiftPurseNum: Int? = null
        var mp4Url: String? = null
        var relationshipType: RelationshipType? = null
        var goldNum: Long? = null
        var silverNum: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the current name in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                // uid is required, so it clears no bit and bit 0 of mask0 stays set.
                0 -> uid = longAdapter.fromJson(reader)
                ?: throw unexpectedNull(
                    "uid",
                    "uid", reader
                )

                1 -> {
                    targetUid = nullableLongAdapter.fromJson(reader)
                    // 2 is bit 1, for parameter 1. An explicit JSON null still clears the bit, so
                    // null is passed and overrides the class default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> giftId = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "giftId",
                        "giftId", reader
                    )

                3 -> giftNum = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "giftNum",
                        "giftNum", reader
                    )

                4 -> {
                    targetNick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    targetAvatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    personCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "personCount",
                            "personCount",
                            reader
                        )
                    // The bit is cleared only after a non-null read, which is what lets the direct
                    // path use personCount!!.
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    roomId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    roomUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    roomType = roomTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "roomType",
                            "roomType", reader
                        )
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    userNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    giftType = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "giftType",
                            "giftType", reader
                        )
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    // giftUrl is required and clears no bit, so bit 14 (0x4000) stays set; this is
                    // why 0x4000 is missing from the sequence of cleared bits.
                    giftUrl = stringAtGiftImageAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "giftUrl",
                            "giftUrl", reader
                        )
                }

                15 -> {
                    goldPrice = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "goldPrice",
                            "goldPrice", reader
                        )
                    // 0x8000 is bit 15, and the hex constants continue the one-bit-per-parameter
                    // sequence.
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    giftName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    hasVggPic = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasVggPic", "hasVggPic", reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    vggUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    voiceUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    comboId = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "comboId",
                            "comboId", reader
                        )
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    // The JSON key comboRangEnd fills comboCount, and the error reports both the
                    // property name and the key.
                    comboCount = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "comboCount",
                            "comboRangEnd", reader
                        )
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    targetUids = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    useGiftPurseGold = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "useGiftPurseGold",
                            "useGiftPurseGold",
                            reader
                        )
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    currency = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "currency",
                            "currency", reader
                        )
                    // 0xfeffffff clears bit 24. Constants above 0x7fffffff are Long literals in
                    // Kotlin, and toInt keeps their low 32 bits, giving the Int mask.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    apiRequest = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    bigGift = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    ignoreComboCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    userGiftPurseNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    mp4Url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    relationshipType = nullableRelationshipTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    goldNum = nullableLongAdapter.fromJson(reader)
                    // 0x7fffffff clears bit 31, the last bit of mask0, for parameter 31 (goldNum).
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    silverNum = nullableLongAdapter.fromJson(reader)
                    // Parameter 32 does not fit in mask0, so silverNum uses bit 0 of mask1.
                    mask1 = mask1 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0x400D has exactly bits 0, 2, 3 and 14 set, the bits of the required uid, giftId,
        // giftNum and giftUrl. -2 is mask1 with bit 0 cleared. So this branch runs only when every
        // defaulted parameter appeared in the JSON. Example: a payload missing only nick leaves
        // bit 6 (0x40) set, mask0 becomes 0x404D, and the reflective branch runs.
        if (mask0 == 0x400D && mask1 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            return GiftReceiveInfo(
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                targetUid = targetUid,
                giftId = giftId ?: throw missingProperty("giftId", "giftId", reader),
                giftNum = giftNum ?: throw missingProperty("giftNum", "giftNum", reader),
                targetNick = targetNick,
                targetAvatar = targetAvatar,
                nick = nick,
                avatar = avatar,
                personCount = personCount!!,
                roomId = roomId,
                roomUid = roomUid,
                roomType = roomType as RoomType,
                userNo = userNo,
                giftType = giftType!!,
                giftUrl = giftUrl ?: throw missingProperty("giftUrl", "giftUrl", reader),
                goldPrice = goldPrice!!,
                giftName = giftName,
                hasVggPic = hasVggPic!!,
                vggUrl = vggUrl,
                voiceUrl = voiceUrl,
                comboId = comboId!!,
                comboCount = comboCount!!,
                targetUids = targetUids,
                useGiftPurseGold = useGiftPurseGold!!,
                currency = currency!!,
                apiRequest = apiRequest,
                bigGift = bigGift,
                ignoreComboCount = ignoreComboCount,
                userGiftPurseNum = userGiftPurseNum,
                mp4Url = mp4Url,
                relationshipType = relationshipType,
                goldNum = goldNum,
                silverNum = silverNum
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<GiftReceiveInfo> = this.constructorRef
                ?: GiftReceiveInfo::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, RoomType::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java,
                    RelationshipType::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the same order and types as the getDeclaredConstructor list
            // above. The masks tell the constructor which parameters take their declared defaults,
            // and the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                uid ?: throw missingProperty("uid", "uid", reader),
                targetUid,
                giftId ?: throw missingProperty("giftId", "giftId", reader),
                giftNum ?: throw missingProperty("giftNum", "giftNum", reader),
                targetNick,
                targetAvatar,
                nick,
                avatar,
                personCount,
                roomId,
                roomUid,
                roomType,
                userNo,
                giftType,
                giftUrl ?: throw missingProperty("giftUrl", "giftUrl", reader),
                goldPrice,
                giftName,
                hasVggPic,
                vggUrl,
                voiceUrl,
                comboId,
                comboCount,
                targetUids,
                useGiftPurseGold,
                currency,
                apiRequest,
                bigGift,
                ignoreComboCount,
                userGiftPurseNum,
                mp4Url,
                relationshipType,
                goldNum,
                silverNum,
                mask0, mask1, /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null value is rejected rather than written. Callers that need null output wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GiftReceiveInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 33 names in options order. Null-valued properties are left out unless the
        // writer has serializeNulls on, and a later fromJson then applies the class default for
        // them, which may differ from null.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("targetUid")
        nullableLongAdapter.toJson(writer, value_.targetUid)
        writer.name("giftId")
        intAdapter.toJson(writer, value_.giftId)
        writer.name("giftNum")
        intAdapter.toJson(writer, value_.giftNum)
        writer.name("targetNick")
        nullableStringAdapter.toJson(writer, value_.targetNick)
        writer.name("targetAvatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.targetAvatar)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("personCount")
        intAdapter.toJson(writer, value_.personCount)
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value_.roomId)
        writer.name("roomUid")
        nullableStringAdapter.toJson(writer, value_.roomUid)
        writer.name("roomType")
        roomTypeAdapter.toJson(writer, value_.roomType)
        writer.name("userNo")
        nullableStringAdapter.toJson(writer, value_.userNo)
        writer.name("giftType")
        intAdapter.toJson(writer, value_.giftType)
        writer.name("giftUrl")
        stringAtGiftImageAdapter.toJson(writer, value_.giftUrl)
        writer.name("goldPrice")
        intAdapter.toJson(writer, value_.goldPrice)
        writer.name("giftName")
        nullableStringAdapter.toJson(writer, value_.giftName)
        writer.name("hasVggPic")
        booleanAdapter.toJson(writer, value_.hasVggPic)
        writer.name("vggUrl")
        nullableStringAdapter.toJson(writer, value_.vggUrl)
        writer.name("voiceUrl")
        nullableStringAdapter.toJson(writer, value_.voiceUrl)
        writer.name("comboId")
        longAdapter.toJson(writer, value_.comboId)
        writer.name("comboRangEnd")
        // comboCount goes out under comboRangEnd, the same key fromJson reads at index 21, so the
        // value survives a round trip.
        longAdapter.toJson(writer, value_.comboCount)
        writer.name("targetUids")
        nullableListOfLongAdapter.toJson(writer, value_.targetUids)
        writer.name("useGiftPurseGold")
        intAdapter.toJson(writer, value_.useGiftPurseGold)
        writer.name("currency")
        intAdapter.toJson(writer, value_.currency)
        writer.name("apiRequest")
        nullableBooleanAdapter.toJson(writer, value_.apiRequest)
        writer.name("bigGift")
        nullableIntAdapter.toJson(writer, value_.bigGift)
        writer.name("ignoreComboCount")
        nullableIntAdapter.toJson(writer, value_.ignoreComboCount)
        writer.name("userGiftPurseNum")
        nullableIntAdapter.toJson(writer, value_.userGiftPurseNum)
        writer.name("mp4Url")
        nullableStringAdapter.toJson(writer, value_.mp4Url)
        writer.name("relationshipType")
        nullableRelationshipTypeAdapter.toJson(writer, value_.relationshipType)
        writer.name("goldNum")
        nullableLongAdapter.toJson(writer, value_.goldNum)
        writer.name("silverNum")
        nullableLongAdapter.toJson(writer, value_.silverNum)
        writer.endObject()
    }

}
