/*
 * Reads and writes MedalHomeInfo as a JSON object with Moshi, using sub-adapters fetched once at
 * construction. fromJson records in a bitmask which defaulted properties appeared. When all of
 * them appeared it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached. toJson writes every property under the same keys
 * that fromJson accepts.
 */
package com.elronor.wego_core.medal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar

import java.lang.reflect.Constructor

class MedalHomeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MedalHomeInfo>() {

    /**
     * Filled on the first reflective lookup, so later reads with missing keys skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<MedalHomeInfo>? = null

    /**
     * The order of these keys fixes the indices that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid", "erbanNo", "nick",
        "avatar", "userMedalCount", "userTitleDetailVos", "userWearTitleVOS"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "uid"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "nick"
    )

    /**
     * Requested with the UserAvatar qualifier, so Moshi supplies the adapter registered for that
     * annotation on String, not the plain string adapter.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(UserAvatar()), "avatar"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "userMedalCount"
    )

    private val nullableListOfMedalDetailInfoAdapter: JsonAdapter<MutableList<MedalDetailInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MedalDetailInfo::class.java), emptySet(),
            "medalDetailsInfo"
        )

    private val nullableListOfMedalWearInfoAdapter: JsonAdapter<MutableList<MedalWearInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MedalWearInfo::class.java), emptySet(),
        "medalWearsInfo"
    )

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(MedalHomeInfo)") }
    }

    override fun fromJson(reader: JsonReader): MedalHomeInfo {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var uid: Long? = null

        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var erbanNo: Long? = null
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var nick: String? = null
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var avatar: String? = null
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var userMedalCount: Int? = null
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var medalDetailsInfo: MutableList<MedalDetailInfo>? = null
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        var medalWearsInfo: MutableList<MedalWearInfo>? = null

        // All bits start set. Bits 0 to 4 stand for uid, erbanNo, nick, avatar and userMedalCount,
        // and each is cleared when its key appears. This happens even for a JSON null, which then
        // stays null instead of taking the default.
        var mask = -0x1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    erbanNo = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    userMedalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                // The two lists have no defaults, so they take no mask bit and stay null when
                // absent.
                5 -> {
                    medalDetailsInfo = nullableListOfMedalDetailInfoAdapter.fromJson(reader)
                }
                6 -> {
                    medalWearsInfo = nullableListOfMedalWearInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared. For example, if only uid and nick are
        // present, the mask is 0xfffffffa, which takes the reflective path.
        if (mask == 0xffffffe0.toInt()) {
            return MedalHomeInfo(
                uid, erbanNo, nick, avatar, userMedalCount,
                medalDetailsInfo, medalWearsInfo
            )
        }

        // Reflectively invoke the synthetic defaults constructor.
        var localConstructor: Constructor<MedalHomeInfo>? = this.constructorRef
        if (
            localConstructor == null
        ) {
            // Mirrors the synthetic constructor: seven properties, an int mask of which ones to
            // default, and the marker. It must change whenever MedalHomeInfo's constructor does.
            localConstructor = MedalHomeInfo::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType,
                MutableList::class.java, MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        // Set bits make the constructor apply defaults; in the 0xfffffffa example, erbanNo becomes
        // 0, avatar becomes empty and userMedalCount becomes 0.
        return localConstructor.newInstance(
            uid, erbanNo, nick, avatar, userMedalCount,
            medalDetailsInfo, medalWearsInfo, mask, null
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MedalHomeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        nullableLongAdapter.toJson(writer, value_.uid)
        writer.name("erbanNo")
        nullableLongAdapter.toJson(writer, value_.erbanNo)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("userMedalCount")
        nullableIntAdapter.toJson(writer, value_.userMedalCount)
        writer.name("userTitleDetailVos")
        nullableListOfMedalDetailInfoAdapter.toJson(writer, value_.medalDetailsInfo)
        writer.name("userWearTitleVOS")
        nullableListOfMedalWearInfoAdapter.toJson(writer, value_.medalWearsInfo)
        writer.endObject()
    }

}
