/*
 * Converts GiftInfo objects to and from JSON objects for Moshi, delegating each value to an
 * adapter obtained from the Moshi instance passed in. Reading walks the keys once against a
 * prebuilt name table and keeps each value in a local. It also records in a bit mask which of the
 * five defaulted parameters appeared. After the object closes, it checks the required keys and
 * builds GiftInfo by a direct call, or through Kotlin's reflective defaults constructor when a
 * defaulted key was absent. The key table, the when branches, the mask bits and the reflective
 * parameter list all follow GiftInfo's constructor order, so any change to that constructor must
 * be mirrored in each.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.relationship.bean.RelationshipType
import com.elronor.wego_core.vip.VipLevel
import java.lang.reflect.Constructor

/**
 * GiftInfo JsonAdapter
 */
class GiftInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GiftInfo>() {
    
    /**
     * A name's position in this table is the number selectName returns, and each when branch in
     * fromJson is keyed to it; a name not listed yields -1. Inserting or reordering a key shifts
     * every later branch index, so those branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "giftId", "giftName", "goldPrice", "giftUrl", "nobleId", "nobleName",
        "isNobleGift", "seqNo", "giftType", "picUrl", "hasVggPic",
        "vggUrl", "mp4Url", "hasLatest", "hasTimeLimit", "hasEffect",
        "isComboGift", "userGiftPurseNum", "isVoice", "voiceUrl", "naming",
        "isWeekStar", "isHelp", "lightenNum", "giftNum", "currency",
        "isLatest", "isTimeLimit", "relationshipType"
    )
    
    /**
     * Each adapter serves every property of its value type and qualifier, so this one handles
     * giftId, goldPrice, seqNo, giftType and currency. The name argument only labels Moshi's error
     * if no adapter can be found.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "giftId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "giftName")
    /**
     * This adapter is requested with the GiftImage qualifier, so Moshi must hold an adapter for
     * that annotation. giftUrl and picUrl pass through it on both read and write, while other
     * strings use the plain adapters.
     */
    private val stringAtGiftImageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(GiftImage()),
        "giftUrl"
    )
    private val nullableVipLevelAdapter: JsonAdapter<VipLevel?> = moshi.adapter(VipLevel::class.java, emptySet(), "nobleId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nobleName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNobleGift")
    /**
     * The boxed Boolean type gets Moshi's null-tolerant standard adapter, which returns Kotlin
     * null for a JSON null; properties that may not be null keep the primitive-typed adapters.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isComboGift")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userGiftPurseNum")
    private val nullableRelationshipTypeAdapter: JsonAdapter<RelationshipType?> = moshi.adapter(RelationshipType::class.java, emptySet(), "relationshipType")
    
    @Volatile
    private var constructorRef: Constructor<GiftInfo>? = null
    
    /**
     * Missing keys are told apart from explicit nulls. A required key holding JSON null throws
     * unexpectedNull at once, while a required key that never appears throws missingProperty after
     * the object ends. For a repeated key the last value wins, because each branch overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): GiftInfo {
        // Starts at 0 rather than null because currency is a primitive int in the reflective call.
        // If the key is absent, 0 only fills the slot and the still-set bit 25 makes GiftInfo's
        // default replace it; a null there would fail unboxing.
        var currency: Int? = 0
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        // Null in these locals means the key has not been read yet, so a nullable property cannot
        // tell absence from an explicit null. Only the defaulted properties also get a mask bit to
        // make that distinction.
        var giftId: Int? = null
        var goldPrice: Int? = null
        var isNobleGift: Boolean? = null
        var giftName: String? = null
        var seqNo: Int? = null
        var giftUrl: String? = null
        var nobleId: VipLevel? = null
        var nobleName: String? = null
        var giftType: Int? = null
        var hasVggPic: Boolean? = null
        var hasLatest: Boolean? = null
        var picUrl: String? = null
        var hasTimeLimit: Boolean? = null
        var vggUrl: String? = null
        var mp4Url: String? = null
        var hasEffect: Boolean? = null
        var isComboGift: Boolean? = null
        var userGiftPurseNum: Int? = null
        var isVoice: Boolean? = null
        var voiceUrl: String? = null
        var naming: String? = null
        var isWeekStar: Int? = null
        var isHelp: Int? = null
        var lightenNum: Int? = null
        var giftNum: Int? = null
        var isLatest: Boolean? = null
        var isTimeLimit: Boolean? = null
        var relationshipType: RelationshipType? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> giftId = intAdapter.fromJson(reader) ?: throw unexpectedNull("giftId", "giftId", reader)
                1 -> giftName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("giftName", "giftName", reader)
                2 -> goldPrice = intAdapter.fromJson(reader) ?: throw unexpectedNull("goldPrice", "goldPrice", reader)
                3 -> giftUrl = stringAtGiftImageAdapter.fromJson(reader) ?: throw unexpectedNull("giftUrl", "giftUrl", reader)
                4 -> {
                    nobleId = nullableVipLevelAdapter.fromJson(reader)
                    // The bit index equals the parameter's position in GiftInfo's constructor,
                    // counting from 0. nobleId is parameter 4, and 0xffffffef is every bit except
                    // bit 4.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> nobleName = nullableStringAdapter.fromJson(reader)
                6 -> isNobleGift = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isNobleGift", "isNobleGift", reader)
                7 -> seqNo = intAdapter.fromJson(reader) ?: throw unexpectedNull("seqNo", "seqNo", reader)
                8 -> giftType = intAdapter.fromJson(reader) ?: throw unexpectedNull("giftType", "giftType", reader)
                9 -> picUrl = stringAtGiftImageAdapter.fromJson(reader) ?: throw unexpectedNull("picUrl", "picUrl", reader)
                10 -> hasVggPic = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasVggPic", "hasVggPic", reader)
                11 -> vggUrl = nullableStringAdapter.fromJson(reader)
                12 -> mp4Url = nullableStringAdapter.fromJson(reader)
                13 -> hasLatest = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasLatest", "hasLatest", reader)
                14 -> hasTimeLimit = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasTimeLimit", "hasTimeLimit", reader)
                15 -> hasEffect = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasEffect", "hasEffect", reader)
                16 -> isComboGift = nullableBooleanAdapter.fromJson(reader)
                17 -> userGiftPurseNum = nullableIntAdapter.fromJson(reader)
                18 -> isVoice = nullableBooleanAdapter.fromJson(reader)
                19 -> voiceUrl = nullableStringAdapter.fromJson(reader)
                20 -> naming = nullableStringAdapter.fromJson(reader)
                21 -> isWeekStar = nullableIntAdapter.fromJson(reader)
                22 -> isHelp = nullableIntAdapter.fromJson(reader)
                23 -> lightenNum = nullableIntAdapter.fromJson(reader)
                24 -> giftNum = nullableIntAdapter.fromJson(reader)
                25 -> {
                    currency = intAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency", reader)
                    // Clears bit 25, currency's position. intAdapter never yields null here, so
                    // currency stays a non-null Int for the later cast.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    isLatest = nullableBooleanAdapter.fromJson(reader)
                    // isLatest, isTimeLimit and relationshipType clear bits 26, 27 and 28 even
                    // when the value read is null. An explicit null still counts as present and
                    // overrides GiftInfo's default.
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    isTimeLimit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    relationshipType = nullableRelationshipTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                -1 -> {
                    // 跳过未知字段
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the object closes, because keys may arrive in any
        // order.
        reader.endObject()
        
        // All defaulted parameters were present: use the primary constructor
        if (mask0 == 0xe1ffffef.toInt()) {
            // Reached only when mask0 is -1 with exactly bits 4, 25, 26, 27 and 28 cleared
            // (0xe1ffffef), meaning all five defaulted keys appeared. Bits of other parameters are
            // never cleared, so only those five decide the path. This direct call needs no
            // reflection.
            return GiftInfo(
                giftId = giftId ?: throw missingProperty("giftId", "giftId", reader),
                giftName = giftName ?: throw missingProperty("giftName", "giftName", reader),
                goldPrice = goldPrice ?: throw missingProperty("goldPrice", "goldPrice", reader),
                giftUrl = giftUrl ?: throw missingProperty("giftUrl", "giftUrl", reader),
                nobleId = nobleId,
                nobleName = nobleName,
                isNobleGift = isNobleGift ?: throw missingProperty("isNobleGift", "isNobleGift", reader),
                seqNo = seqNo ?: throw missingProperty("seqNo", "seqNo", reader),
                giftType = giftType ?: throw missingProperty("giftType", "giftType", reader),
                picUrl = picUrl ?: throw missingProperty("picUrl", "picUrl", reader),
                hasVggPic = hasVggPic ?: throw missingProperty("hasVggPic", "hasVggPic", reader),
                vggUrl = vggUrl,
                mp4Url = mp4Url,
                hasLatest = hasLatest ?: throw missingProperty("hasLatest", "hasLatest", reader),
                hasTimeLimit = hasTimeLimit ?: throw missingProperty("hasTimeLimit", "hasTimeLimit", reader),
                hasEffect = hasEffect ?: throw missingProperty("hasEffect", "hasEffect", reader),
                isComboGift = isComboGift,
                userGiftPurseNum = userGiftPurseNum,
                isVoice = isVoice,
                voiceUrl = voiceUrl,
                naming = naming,
                isWeekStar = isWeekStar,
                isHelp = isHelp,
                lightenNum = lightenNum,
                giftNum = giftNum,
                currency = currency as Int,
                isLatest = isLatest,
                isTimeLimit = isTimeLimit,
                relationshipType = relationshipType
            )
        }
        
        // Some defaulted parameters were absent: use the synthetic defaults constructor
        val localConstructor: Constructor<GiftInfo> = this.constructorRef
            ?: GiftInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                VipLevel::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                RelationshipType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Argument order must match the type list in the lookup above. mask0 marks which
        // parameters take GiftInfo's declared defaults. For example, if only currency and isLatest
        // were missing, mask0 is 0xe7ffffef and bits 25 and 26 select their defaults. The final
        // null fills the DefaultConstructorMarker slot. On this path, exceptions from GiftInfo's
        // initialisation arrive wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            giftId ?: throw missingProperty("giftId", "giftId", reader),
            giftName ?: throw missingProperty("giftName", "giftName", reader),
            goldPrice ?: throw missingProperty("goldPrice", "goldPrice", reader),
            giftUrl ?: throw missingProperty("giftUrl", "giftUrl", reader),
            nobleId,
            nobleName,
            isNobleGift ?: throw missingProperty("isNobleGift", "isNobleGift", reader),
            seqNo ?: throw missingProperty("seqNo", "seqNo", reader),
            giftType ?: throw missingProperty("giftType", "giftType", reader),
            picUrl ?: throw missingProperty("picUrl", "picUrl", reader),
            hasVggPic ?: throw missingProperty("hasVggPic", "hasVggPic", reader),
            vggUrl,
            mp4Url,
            hasLatest ?: throw missingProperty("hasLatest", "hasLatest", reader),
            hasTimeLimit ?: throw missingProperty("hasTimeLimit", "hasTimeLimit", reader),
            hasEffect ?: throw missingProperty("hasEffect", "hasEffect", reader),
            isComboGift,
            userGiftPurseNum,
            isVoice,
            voiceUrl,
            naming,
            isWeekStar,
            isHelp,
            lightenNum,
            giftNum,
            currency,
            isLatest,
            isTimeLimit,
            relationshipType,
            mask0,
            null
        )
    }
    
    /**
     * Writes every property in constructor order under the same key names fromJson reads. Values
     * equal to a default are not skipped.
     */
    override fun toJson(writer: JsonWriter, value: GiftInfo?) {
        // The check runs before beginObject, so a null value fails without leaving a half-written
        // object in the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("giftId")
        intAdapter.toJson(writer, value.giftId)
        
        writer.name("giftName")
        stringAdapter.toJson(writer, value.giftName)
        
        writer.name("goldPrice")
        intAdapter.toJson(writer, value.goldPrice)
        
        writer.name("giftUrl")
        // Written through the same GiftImage-qualified adapter fromJson uses, so its conversion
        // applies in both directions.
        stringAtGiftImageAdapter.toJson(writer, value.giftUrl)
        
        writer.name("nobleId")
        // A null nobleId goes to the null-tolerant adapter. If the writer does not serialize
        // nulls, the key is dropped; reading that output back leaves bit 4 set, so GiftInfo's
        // declared default is used, which need not be null.
        nullableVipLevelAdapter.toJson(writer, value.nobleId)
        
        writer.name("nobleName")
        nullableStringAdapter.toJson(writer, value.nobleName)
        
        writer.name("isNobleGift")
        booleanAdapter.toJson(writer, value.isNobleGift)
        
        writer.name("seqNo")
        intAdapter.toJson(writer, value.seqNo)
        
        writer.name("giftType")
        intAdapter.toJson(writer, value.giftType)
        
        writer.name("picUrl")
        stringAtGiftImageAdapter.toJson(writer, value.picUrl)
        
        writer.name("hasVggPic")
        booleanAdapter.toJson(writer, value.hasVggPic)
        
        writer.name("vggUrl")
        nullableStringAdapter.toJson(writer, value.vggUrl)
        
        writer.name("mp4Url")
        nullableStringAdapter.toJson(writer, value.mp4Url)
        
        writer.name("hasLatest")
        booleanAdapter.toJson(writer, value.hasLatest)
        
        writer.name("hasTimeLimit")
        booleanAdapter.toJson(writer, value.hasTimeLimit)
        
        writer.name("hasEffect")
        booleanAdapter.toJson(writer, value.hasEffect)
        
        writer.name("isComboGift")
        nullableBooleanAdapter.toJson(writer, value.isComboGift)
        
        writer.name("userGiftPurseNum")
        nullableIntAdapter.toJson(writer, value.userGiftPurseNum)
        
        writer.name("isVoice")
        nullableBooleanAdapter.toJson(writer, value.isVoice)
        
        writer.name("voiceUrl")
        nullableStringAdapter.toJson(writer, value.voiceUrl)
        
        writer.name("naming")
        nullableStringAdapter.toJson(writer, value.naming)
        
        writer.name("isWeekStar")
        nullableIntAdapter.toJson(writer, value.isWeekStar)
        
        writer.name("isHelp")
        nullableIntAdapter.toJson(writer, value.isHelp)
        
        writer.name("lightenNum")
        nullableIntAdapter.toJson(writer, value.lightenNum)
        
        writer.name("giftNum")
        nullableIntAdapter.toJson(writer, value.giftNum)
        
        writer.name("currency")
        // currency is a plain int and is always written, so reading the output back always clears
        // bit 25.
        intAdapter.toJson(writer, value.currency)
        
        writer.name("isLatest")
        nullableBooleanAdapter.toJson(writer, value.isLatest)
        
        writer.name("isTimeLimit")
        nullableBooleanAdapter.toJson(writer, value.isTimeLimit)
        
        writer.name("relationshipType")
        nullableRelationshipTypeAdapter.toJson(writer, value.relationshipType)
        
        writer.endObject()
    }
    
    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GiftInfo)"
}
