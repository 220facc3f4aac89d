/*
 * Reads and writes SendGiftResult as a JSON object with Moshi, mapping each known key to a
 * per-type delegate adapter through a fixed key list. fromJson streams the object once and stores
 * each field in a local. It rejects explicit nulls on non-null fields at once, and it rejects
 * missing required fields only after the object ends. A bit mask records whether currency was
 * read. If it was, the constructor is called directly; otherwise a cached reflective
 * default-argument constructor lets the class supply currency's default. toJson writes all 23 keys
 * in the same order as the key list.
 */
package com.elronor.wego_core.gift.bean

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class SendGiftResultJsonAdapter(moshi: Moshi) : JsonAdapter<SendGiftResult>() {
    /**
     * selectName returns the position of the matched key in this list, and fromJson's when
     * branches are keyed by those positions. Inserting, removing or reordering a name here means
     * renumbering the branches and, for currency at position 22, the mask bit 0x400000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid", "avatar", "nick", "targetUid", "targetUids", "targetAvatar", "targetNick",
        "giftId", "giftType", "giftUrl", "hasVggPic", "vggUrl", "giftName", "goldPrice",
        "giftNum", "voiceUrl", "experLevel", "userGiftPurseNum", "useGiftPurseGold",
        "usePeaNum", "realGiftId", "isTop", "currency"
    )

    /**
     * This one delegate decodes both uid and targetUid. The "uid" name passed here only labels the
     * field when Moshi describes a failed adapter lookup.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "uid")

    /**
     * Carries the UserAvatar qualifier, so Moshi resolves whichever adapter is registered for that
     * annotation. avatar is both read and written through it, so the two directions use the same
     * adapter.
     */
    private val stringAtUserAvatarAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(UserAvatar()),
            "avatar"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nick")

    /**
     * Built from a parameterized List<Long> type with boxed Long elements, since a list cannot
     * hold primitive longs. The field is nullable, so an explicit JSON null and an absent key both
     * leave it null.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "targetUids"
        )

    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(UserAvatar()),
            "targetAvatar"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetNick")

    /**
     * One shared delegate for every Int field, from giftId through currency.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "giftId")

    /**
     * GiftImage-qualified, and used only for giftUrl in both directions.
     */
    private val stringAtGiftImageAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            setOf(GiftImage()),
            "giftUrl"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasVggPic")

    /**
     * Filled lazily with the reflective constructor the first time an object arrives without
     * currency. It is volatile so other threads see the cached value; a race can at most repeat
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SendGiftResult>? = null

    override fun toString(): String = CommonHelpers.buildAndLog(36, "GeneratedJsonAdapter(SendGiftResult)", "toString(...)")

    override fun fromJson(reader: JsonReader): SendGiftResult {
        // Each local starts as null to mean "key not seen yet". Required fields are checked only
        // after the whole object has been consumed.
        var uid: Long? = null
        var avatar: String? = null
        var nick: String? = null
        var targetUid: Long? = null
        var targetUids: List<Long>? = null
        var targetAvatar: String? = null
        var targetNick: String? = null
        var giftId: Int? = null
        var giftType: Int? = null
        var giftUrl: String? = null
        var hasVggPic: Boolean? = null
        var vggUrl: String? = null
        var giftName: String? = null
        var goldPrice: Int? = null
        var giftNum: Int? = null
        var voiceUrl: String? = null
        var experLevel: Int? = null
        var userGiftPurseNum: Int? = null
        var useGiftPurseGold: Int? = null
        var usePeaNum: Int? = null
        var realGiftId: Int? = null
        var isTop: Int? = null
        // currency starts at 0 rather than null so that a value exists to pass in its slot on the
        // reflective path, where the set mask bit means the slot is not used.
        var currency: Int? = 0
        // All bits start set. Bit 22 (0x400000) stands for currency and is cleared only once
        // currency has been read. Set bits tell the Kotlin default-argument constructor which
        // parameters to take from their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = longAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field fails here, with the field name
                    // and reader path, instead of reaching the later missing-field error. A
                    // repeated key simply overwrites the earlier value.
                    if (uid == null) throw Util.unexpectedNull("uid", "uid", reader)
                }
                1 -> {
                    avatar = stringAtUserAvatarAdapter.fromJson(reader)
                    if (avatar == null) throw Util.unexpectedNull("avatar", "avatar", reader)
                }
                2 -> {
                    nick = stringAdapter.fromJson(reader)
                    if (nick == null) throw Util.unexpectedNull("nick", "nick", reader)
                }
                3 -> {
                    targetUid = longAdapter.fromJson(reader)
                    if (targetUid == null) throw Util.unexpectedNull("targetUid", "targetUid", reader)
                }
                // Nullable fields take the delegate's result as is, including null, with no check.
                4 -> targetUids = nullableListOfLongAdapter.fromJson(reader)
                5 -> targetAvatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                6 -> targetNick = nullableStringAdapter.fromJson(reader)
                7 -> {
                    giftId = intAdapter.fromJson(reader)
                    if (giftId == null) throw Util.unexpectedNull("giftId", "giftId", reader)
                }
                8 -> {
                    giftType = intAdapter.fromJson(reader)
                    if (giftType == null) throw Util.unexpectedNull("giftType", "giftType", reader)
                }
                9 -> {
                    giftUrl = stringAtGiftImageAdapter.fromJson(reader)
                    if (giftUrl == null) throw Util.unexpectedNull("giftUrl", "giftUrl", reader)
                }
                10 -> {
                    hasVggPic = booleanAdapter.fromJson(reader)
                    if (hasVggPic == null) throw Util.unexpectedNull("hasVggPic", "hasVggPic", reader)
                }
                11 -> vggUrl = nullableStringAdapter.fromJson(reader)
                12 -> {
                    giftName = stringAdapter.fromJson(reader)
                    if (giftName == null) throw Util.unexpectedNull("giftName", "giftName", reader)
                }
                13 -> {
                    goldPrice = intAdapter.fromJson(reader)
                    if (goldPrice == null) throw Util.unexpectedNull("goldPrice", "goldPrice", reader)
                }
                14 -> {
                    giftNum = intAdapter.fromJson(reader)
                    if (giftNum == null) throw Util.unexpectedNull("giftNum", "giftNum", reader)
                }
                15 -> voiceUrl = nullableStringAdapter.fromJson(reader)
                16 -> {
                    experLevel = intAdapter.fromJson(reader)
                    if (experLevel == null) throw Util.unexpectedNull("experLevel", "experLevel", reader)
                }
                17 -> {
                    userGiftPurseNum = intAdapter.fromJson(reader)
                    if (userGiftPurseNum == null) throw Util.unexpectedNull("userGiftPurseNum", "userGiftPurseNum", reader)
                }
                18 -> {
                    useGiftPurseGold = intAdapter.fromJson(reader)
                    if (useGiftPurseGold == null) throw Util.unexpectedNull("useGiftPurseGold", "useGiftPurseGold", reader)
                }
                19 -> {
                    usePeaNum = intAdapter.fromJson(reader)
                    if (usePeaNum == null) throw Util.unexpectedNull("usePeaNum", "usePeaNum", reader)
                }
                20 -> {
                    realGiftId = intAdapter.fromJson(reader)
                    if (realGiftId == null) throw Util.unexpectedNull("realGiftId", "realGiftId", reader)
                }
                21 -> {
                    isTop = intAdapter.fromJson(reader)
                    if (isTop == null) throw Util.unexpectedNull("isTop", "isTop", reader)
                }
                22 -> {
                    currency = intAdapter.fromJson(reader)
                    if (currency == null) throw Util.unexpectedNull("currency", "currency", reader)
                    // Clearing this bit records that currency came from the JSON; it is the only
                    // field the mask tracks.
                    mask = mask and 0x400000.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // -4194305 equals 0x400000.inv(), that is, -1 with only bit 22 cleared. For example, JSON
        // containing currency gives mask = -1 and 0x400000.inv() = -4194305, which takes this
        // direct call. JSON without currency leaves mask at -1 and falls through to the reflective
        // path.
        if (mask == -4194305) {
            // Any required field still null here was absent from the JSON and raises
            // missingProperty. currency!! cannot fail, because currency either kept its initial 0
            // or was assigned a value already checked for null.
            @Suppress("UNCHECKED_CAST")
            return SendGiftResult(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
                targetUid = targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
                targetUids = targetUids,
                targetAvatar = targetAvatar,
                targetNick = targetNick,
                giftId = giftId ?: throw Util.missingProperty("giftId", "giftId", reader),
                giftType = giftType ?: throw Util.missingProperty("giftType", "giftType", reader),
                giftUrl = giftUrl ?: throw Util.missingProperty("giftUrl", "giftUrl", reader),
                hasVggPic = hasVggPic ?: throw Util.missingProperty("hasVggPic", "hasVggPic", reader),
                vggUrl = vggUrl,
                giftName = giftName ?: throw Util.missingProperty("giftName", "giftName", reader),
                goldPrice = goldPrice ?: throw Util.missingProperty("goldPrice", "goldPrice", reader),
                giftNum = giftNum ?: throw Util.missingProperty("giftNum", "giftNum", reader),
                voiceUrl = voiceUrl,
                experLevel = experLevel ?: throw Util.missingProperty("experLevel", "experLevel", reader),
                userGiftPurseNum = userGiftPurseNum ?: throw Util.missingProperty("userGiftPurseNum", "userGiftPurseNum", reader),
                useGiftPurseGold = useGiftPurseGold ?: throw Util.missingProperty("useGiftPurseGold", "useGiftPurseGold", reader),
                usePeaNum = usePeaNum ?: throw Util.missingProperty("usePeaNum", "usePeaNum", reader),
                realGiftId = realGiftId ?: throw Util.missingProperty("realGiftId", "realGiftId", reader),
                isTop = isTop ?: throw Util.missingProperty("isTop", "isTop", reader),
                currency = currency!!
            )
        }

        // Looks up the synthetic constructor taking every constructor parameter in declaration
        // order, plus an Int mask and the marker type. Long::class.java and Int::class.java are
        // the primitive classes here. This list must stay in step with SendGiftResult's
        // parameters, or getDeclaredConstructor throws NoSuchMethodException.
        val ctor = constructorRef ?: SendGiftResult::class.java.getDeclaredConstructor(
            Long::class.java, String::class.java, String::class.java, Long::class.java,
            List::class.java, String::class.java, String::class.java, Int::class.java,
            Int::class.java, String::class.java, Boolean::class.java, String::class.java,
            String::class.java, Int::class.java, Int::class.java, String::class.java,
            Int::class.java, Int::class.java, Int::class.java, Int::class.java,
            Int::class.java, Int::class.java, Int::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Arguments follow the same order as the lookup. The trailing mask tells the constructor
        // to use the default for currency, and null fills the marker slot. Required fields are
        // still checked for absence, just as on the direct path.
        return ctor.newInstance(
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            nick ?: throw Util.missingProperty("nick", "nick", reader),
            targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
            targetUids,
            targetAvatar,
            targetNick,
            giftId ?: throw Util.missingProperty("giftId", "giftId", reader),
            giftType ?: throw Util.missingProperty("giftType", "giftType", reader),
            giftUrl ?: throw Util.missingProperty("giftUrl", "giftUrl", reader),
            hasVggPic ?: throw Util.missingProperty("hasVggPic", "hasVggPic", reader),
            vggUrl,
            giftName ?: throw Util.missingProperty("giftName", "giftName", reader),
            goldPrice ?: throw Util.missingProperty("goldPrice", "goldPrice", reader),
            giftNum ?: throw Util.missingProperty("giftNum", "giftNum", reader),
            voiceUrl,
            experLevel ?: throw Util.missingProperty("experLevel", "experLevel", reader),
            userGiftPurseNum ?: throw Util.missingProperty("userGiftPurseNum", "userGiftPurseNum", reader),
            useGiftPurseGold ?: throw Util.missingProperty("useGiftPurseGold", "useGiftPurseGold", reader),
            usePeaNum ?: throw Util.missingProperty("usePeaNum", "usePeaNum", reader),
            realGiftId ?: throw Util.missingProperty("realGiftId", "realGiftId", reader),
            isTop ?: throw Util.missingProperty("isTop", "isTop", reader),
            currency,
            mask,
            null
        )
    }

    /**
     * Writes the keys in the same order as the options list. Nullable fields hand null to their
     * delegates, and whether such a key then appears in the output follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SendGiftResult?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid"); longAdapter.toJson(writer, value.uid)
        writer.name("avatar"); stringAtUserAvatarAdapter.toJson(writer, value.avatar)
        writer.name("nick"); stringAdapter.toJson(writer, value.nick)
        writer.name("targetUid"); longAdapter.toJson(writer, value.targetUid)
        writer.name("targetUids"); nullableListOfLongAdapter.toJson(writer, value.targetUids)
        writer.name("targetAvatar"); nullableStringAtUserAvatarAdapter.toJson(writer, value.targetAvatar)
        writer.name("targetNick"); nullableStringAdapter.toJson(writer, value.targetNick)
        writer.name("giftId"); intAdapter.toJson(writer, value.giftId)
        writer.name("giftType"); intAdapter.toJson(writer, value.giftType)
        writer.name("giftUrl"); stringAtGiftImageAdapter.toJson(writer, value.giftUrl)
        writer.name("hasVggPic"); booleanAdapter.toJson(writer, value.hasVggPic)
        writer.name("vggUrl"); nullableStringAdapter.toJson(writer, value.vggUrl)
        writer.name("giftName"); stringAdapter.toJson(writer, value.giftName)
        writer.name("goldPrice"); intAdapter.toJson(writer, value.goldPrice)
        writer.name("giftNum"); intAdapter.toJson(writer, value.giftNum)
        writer.name("voiceUrl"); nullableStringAdapter.toJson(writer, value.voiceUrl)
        writer.name("experLevel"); intAdapter.toJson(writer, value.experLevel)
        writer.name("userGiftPurseNum"); intAdapter.toJson(writer, value.userGiftPurseNum)
        writer.name("useGiftPurseGold"); intAdapter.toJson(writer, value.useGiftPurseGold)
        writer.name("usePeaNum"); intAdapter.toJson(writer, value.usePeaNum)
        writer.name("realGiftId"); intAdapter.toJson(writer, value.realGiftId)
        writer.name("isTop"); intAdapter.toJson(writer, value.isTop)
        // currency is always written, even when it came from the class default, so a round trip
        // turns an absent currency into an explicit value.
        writer.name("currency"); intAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
