/*
 * Converts RedPackageInfo to and from a JSON object with seventeen named properties using Moshi.
 * Reading walks the object once, keeps each recognized value in a local and records in a bitmask
 * which names appeared. When all of them appeared, the primary constructor is called. Otherwise a
 * cached reflective handle to the constructor that applies declared defaults is used. Writing
 * emits every property in a fixed order through the same per-type adapters, which are resolved
 * once when the adapter is built.
 */
package com.elronor.wego_core.redpacket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor

public class RedPackageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RedPackageInfo>() {
    /**
     * Name table matched by selectName: a name's position is both its when-branch index in
     * fromJson and the bit it clears, e.g. "uid" at index 12 clears 0x1000, so reordering it means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "bagNum",
            "bagStatus", "bagType", "hadGrab", "luckyBagsId", "remainSecond", "nick", "roomUid",
            "roomTitle", "roomType", "totalGold", "uid", "recordTime", "grabBagNum", "gold",
            "itemType")

    /**
     * Looked up with the UserAvatar qualifier, so whatever adapter Moshi holds for that qualifier
     * reads and writes avatar; the plain string adapter is never used for it.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    /**
     * One adapter per type is shared by every field of that type (here bagNum, bagStatus,
     * grabBagNum and gold); the field name passed in only labels lookup errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bagNum")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bagType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hadGrab")

    /**
     * Non-null adapter for the primitive luckyBagsId and uid; fromJson checks its result and
     * rejects an explicit JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "luckyBagsId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "remainSecond")

    private val nullableRoomTypeAdapter: JsonAdapter<RoomType?> = moshi.adapter(RoomType::class.java,
            emptySet(), "roomType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "itemType")

    @Volatile
    private var constructorRef: Constructor<RedPackageInfo>? = null

    override public fun toString(): String =
            buildString(36) { append("GeneratedJsonAdapter(RedPackageInfo)") }

    override public fun fromJson(reader: JsonReader): RedPackageInfo {
        var avatar: String? = null
        var bagNum: Int? = null
        var bagStatus: Int? = null
        var bagType: String? = null
        var hadGrab: Boolean? = null
        // Placeholder for a non-null property: if its key never appears, the mask bit stays set
        // and the constructor replaces this 0 with the declared default.
        var luckyBagsId: Long = 0L
        var remainSecond: Long? = null
        var nick: String? = null
        var roomUid: Long? = null
        var roomTitle: String? = null
        var roomType: RoomType? = null
        var totalGold: Long? = null
        var uid: Long = 0L
        var recordTime: Long? = null
        var grabBagNum: Int? = null
        var gold: Int? = null
        var itemType: Int = 0
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a listed name, or -1 for any other name, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null overrides a default
                    // while an absent key keeps it.
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bagNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bagStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bagType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    hadGrab = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit null throws a JsonDataException naming the property and path; a
                    // missing key does not throw.
                    luckyBagsId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("luckyBagsId", "luckyBagsId", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    remainSecond = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    roomUid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    roomTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    roomType = nullableRoomTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    totalGold = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    uid = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    recordTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    grabBagNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    gold = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    itemType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                -1 -> {
                    // The unmatched name must be skipped before its value, so unknown keys are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seventeen properties use bits 0 to 16, so with all cleared the mask is 0xFFFE0000, i.e.
        // -0x20000; if only "gold" is absent, bit 0x8000 stays set, the mask is 0xFFFE8000 and the
        // reflective path runs.
        if (mask0 == -0x20000) {
            // Every property was present, so the primary constructor can be used directly.
            return RedPackageInfo(avatar, bagNum, bagStatus, bagType, hadGrab, luckyBagsId,
                    remainSecond, nick, roomUid, roomTitle, roomType, totalGold, uid, recordTime,
                    grabBagNum, gold, itemType)
        }
        // The signature is the seventeen property types, an Int for the mask and the marker type
        // Kotlin adds to constructors with defaults; boxed types match nullable parameters,
        // primitives match luckyBagsId, uid, itemType and the mask.
        val localConstructor: Constructor<RedPackageInfo> = this.constructorRef
                ?: RedPackageInfo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Long::class.javaPrimitiveType,
                        Long::class.javaObjectType, String::class.java, Long::class.javaObjectType,
                        String::class.java, RoomType::class.java, Long::class.javaObjectType,
                        Long::class.javaPrimitiveType, Long::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker slot; a repeated key just overwrites the local, so the last value
        // wins.
        return localConstructor.newInstance(avatar, bagNum, bagStatus, bagType, hadGrab,
                luckyBagsId, remainSecond, nick, roomUid, roomTitle, roomType, totalGold, uid,
                recordTime, grabBagNum, gold, itemType, mask0, null)
    }

    /**
     * Writes all seventeen names whatever the values; whether names with null values appear
     * depends on the writer's serializeNulls setting.
     */
    override public fun toJson(writer: JsonWriter, value_: RedPackageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("bagNum")
        nullableIntAdapter.toJson(writer, value_.bagNum)
        writer.name("bagStatus")
        nullableIntAdapter.toJson(writer, value_.bagStatus)
        writer.name("bagType")
        nullableStringAdapter.toJson(writer, value_.bagType)
        writer.name("hadGrab")
        nullableBooleanAdapter.toJson(writer, value_.hadGrab)
        writer.name("luckyBagsId")
        longAdapter.toJson(writer, value_.luckyBagsId)
        writer.name("remainSecond")
        nullableLongAdapter.toJson(writer, value_.remainSecond)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("roomUid")
        nullableLongAdapter.toJson(writer, value_.roomUid)
        writer.name("roomTitle")
        nullableStringAdapter.toJson(writer, value_.roomTitle)
        writer.name("roomType")
        nullableRoomTypeAdapter.toJson(writer, value_.roomType)
        writer.name("totalGold")
        nullableLongAdapter.toJson(writer, value_.totalGold)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("recordTime")
        nullableLongAdapter.toJson(writer, value_.recordTime)
        writer.name("grabBagNum")
        nullableIntAdapter.toJson(writer, value_.grabBagNum)
        writer.name("gold")
        nullableIntAdapter.toJson(writer, value_.gold)
        writer.name("itemType")
        intAdapter.toJson(writer, value_.itemType)
        writer.endObject()
    }
}
