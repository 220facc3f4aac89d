/*
 * Converts VipDetailsInfo to and from JSON objects with Moshi. The constructor gets one delegate
 * adapter per value type from the given Moshi, some chosen by a qualifier annotation, and fromJson
 * and toJson pass each JSON key through its matching delegate. Reading gathers fields into local
 * variables as keys arrive in any order, then builds the object once the JSON object closes.
 * Writing emits all fourteen keys in a fixed order. The key "vipId" carries the VipLevel value
 * held in vipLevelInfo.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.VipIconImage
import com.elronor.wego_core.moshi.anno.VipStaticBackground
import com.elronor.wego_core.moshi.anno.VipStaticEntranceEffect
import com.elronor.wego_core.moshi.anno.VipStaticShoulders
import com.elronor.wego_core.vip.VipLevel

internal class VipDetailsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VipDetailsInfo>() {
    /**
     * The position of each name in this list is the index selectName returns, so the numbered
     * branches in fromJson must follow the same order. A new key must be appended here and given a
     * branch with the next number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vipId",
        "vipName",
        "bubbleUrl",
        "vipIcon",
        "vipGradeUrl",
        "vipMedal",
        "gifAvatarUpload",
        "personalDataCardUrlNew",
        "shouldersVggUrl",
        "personalHomepageUrlNew",
        "personalHomepageShouldersUrlNew",
        "entranceEffectUrlNew",
        "residueTime",
        "roomOnlineUserUrl",
    )

    /**
     * The third argument is only a field name that Moshi uses in its error messages, so it need
     * not match the JSON key. Here it is "vipLevelInfo" while the key is "vipId".
     */
    private val nullableVipLevelAdapter: JsonAdapter<VipLevel?> =
        moshi.adapter(VipLevel::class.java, emptySet(), "vipLevelInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vipName")

    /**
     * Looks up whatever String adapter this Moshi instance has registered for the VipIconImage
     * qualifier. It serves both vipIcon and vipGradeUrl.
     */
    private val nullableStringAtVipIconImageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(VipIconImage()), "vipIcon")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gifAvatarUpload")

    /**
     * Shared by personalDataCardUrlNew and personalHomepageUrlNew.
     */
    private val nullableStringAtVipStaticBackgroundAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(VipStaticBackground()), "personalDataCardUrlNew")

    private val nullableStringAtVipStaticShouldersAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(VipStaticShoulders()), "personalHomepageShouldersUrlNew")

    private val nullableStringAtVipStaticEntranceEffectAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(VipStaticEntranceEffect()), "entranceEffectUrlNew")

    /**
     * The boxed Long type lets a JSON null map to a Kotlin null rather than being rejected as a
     * missing primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "residueTime")

    /**
     * The capacity 36 is exactly the length of the fixed text.
     */
    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(VipDetailsInfo)") }
    }

    /**
     * Throws if the next token is not an object, so a JSON null here fails. Keys missing from the
     * input stay null, and a key that appears twice keeps its last value. For example,
     * {"vipName":"A","foo":1} gives vipName "A", skips foo, and leaves the other thirteen fields
     * null.
     */
    override fun fromJson(reader: JsonReader): VipDetailsInfo {
        reader.beginObject()
        var vipLevelInfo: VipLevel? = null
        var vipName: String? = null
        var bubbleUrl: String? = null
        var vipIcon: String? = null
        var vipGradeUrl: String? = null
        var vipMedal: String? = null
        var gifAvatarUpload: Boolean? = null
        var personalDataCardUrlNew: String? = null
        var shouldersVggUrl: String? = null
        var personalHomepageUrlNew: String? = null
        var personalHomepageShouldersUrlNew: String? = null
        var entranceEffectUrlNew: String? = null
        var residueTime: Long? = null
        var roomOnlineUserUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    vipLevelInfo = nullableVipLevelAdapter.fromJson(reader)
                }

                1 -> {
                    vipName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    bubbleUrl = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    vipIcon = nullableStringAtVipIconImageAdapter.fromJson(reader)
                }

                4 -> {
                    vipGradeUrl = nullableStringAtVipIconImageAdapter.fromJson(reader)
                }

                5 -> {
                    vipMedal = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    gifAvatarUpload = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    personalDataCardUrlNew = nullableStringAtVipStaticBackgroundAdapter.fromJson(reader)
                }

                8 -> {
                    shouldersVggUrl = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    personalHomepageUrlNew = nullableStringAtVipStaticBackgroundAdapter.fromJson(reader)
                }

                10 -> {
                    personalHomepageShouldersUrlNew = nullableStringAtVipStaticShouldersAdapter.fromJson(reader)
                }

                11 -> {
                    entranceEffectUrlNew = nullableStringAtVipStaticEntranceEffectAdapter.fromJson(reader)
                }

                12 -> {
                    residueTime = nullableLongAdapter.fromJson(reader)
                }

                13 -> {
                    roomOnlineUserUrl = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace so that the reader is left just after this object for the
        // caller.
        reader.endObject()
        // The arguments are positional, so their order must match the constructor parameters of
        // VipDetailsInfo.
        return VipDetailsInfo(
            vipLevelInfo,
            vipName, bubbleUrl,
            vipIcon,
            vipGradeUrl,
            vipMedal,
            gifAvatarUpload,
            personalDataCardUrlNew,
            shouldersVggUrl,
            personalHomepageUrlNew,
            personalHomepageShouldersUrlNew,
            entranceEffectUrlNew,
            residueTime,
            roomOnlineUserUrl
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that may pass null need
     * the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, info: VipDetailsInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // On a writer whose serializeNulls is off, Moshi drops a name that is followed by a null
        // value, so null fields may not appear in the output.
        writer.name("vipId")
        nullableVipLevelAdapter.toJson(writer, info.vipLevelInfo)
        writer.name("vipName")
        nullableStringAdapter.toJson(writer, info.vipName)
        writer.name("bubbleUrl")
        nullableStringAdapter.toJson(writer, info.bubbleUrl)
        writer.name("vipIcon")
        nullableStringAtVipIconImageAdapter.toJson(writer, info.vipIcon)
        writer.name("vipGradeUrl")
        nullableStringAtVipIconImageAdapter.toJson(writer, info.vipGradeUrl)
        writer.name("vipMedal")
        nullableStringAdapter.toJson(writer, info.vipMedal)
        writer.name("gifAvatarUpload")
        nullableBooleanAdapter.toJson(writer, info.gifAvatarUpload)
        writer.name("personalDataCardUrlNew")
        nullableStringAtVipStaticBackgroundAdapter.toJson(writer, info.personalDataCardUrlNew)
        writer.name("shouldersVggUrl")
        nullableStringAdapter.toJson(writer, info.shouldersVggUrl)
        writer.name("personalHomepageUrlNew")
        nullableStringAtVipStaticBackgroundAdapter.toJson(writer, info.personalHomepageUrlNew)
        writer.name("personalHomepageShouldersUrlNew")
        nullableStringAtVipStaticShouldersAdapter.toJson(writer, info.personalHomepageShouldersUrlNew)
        writer.name("entranceEffectUrlNew")
        nullableStringAtVipStaticEntranceEffectAdapter.toJson(
            writer,
            info.entranceEffectUrlNew
        )
        writer.name("residueTime")
        nullableLongAdapter.toJson(writer, info.residueTime)
        writer.name("roomOnlineUserUrl")
        nullableStringAdapter.toJson(writer, info.roomOnlineUserUrl)
        writer.endObject()
    }
}
