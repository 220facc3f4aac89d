/*
 * Converts UserLevelDetailsInfo to and from a JSON object with thirteen fixed keys, using one
 * Moshi adapter per value type, each created once from the supplied Moshi. fromJson reads the keys
 * in any order into local variables and tracks which defaultable parameters were seen in a bit
 * mask. It then calls the primary constructor when all of them were present, or otherwise the
 * cached synthetic defaults constructor. toJson writes the same keys in declaration order through
 * the same adapters.
 */
package com.elronor.wego_core.level

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantProjection")
public class UserLevelDetailsInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserLevelDetailsInfo>() {
    /**
     * Each key's index here is the branch selected in fromJson; for the six defaultable keys it is
     * also the bit position cleared in mask0 (level is 1, so bit 1 << 1 = 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "level", "levelName",
        "levelPercent", "levelPic", "nick", "uid", "experience", "needMax", "taskNumList", "rewardList",
        "leftGoldNum", "lvMax")

    private val stringAtUserAvatarAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
        emptySet(), "level")

    /**
     * This one adapter is shared by levelName, levelPic and nick.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "levelName")

    private val nullableDoubleAdapter: JsonAdapter<kotlin.Double?> =
        moshi.adapter(kotlin.Double::class.javaObjectType, emptySet(), "levelPercent")

    /**
     * This is a primitive-long adapter for uid; a JSON null is rejected in fromJson rather than
     * stored.
     */
    private val longAdapter: JsonAdapter<kotlin.Long> =
        moshi.adapter(kotlin.Long::class.javaPrimitiveType, emptySet(), "uid")

    /**
     * This is shared by experience and needMax; both must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "experience")

    private val nullableArrayOfIntAdapter: JsonAdapter<kotlin.Array<kotlin.Int>?> =
        moshi.adapter(Types.arrayOf(kotlin.Int::class.javaObjectType), emptySet(), "taskNumList")

    private val nullableListOfUserLevelRewardInfoAdapter:
        JsonAdapter<kotlin.collections.List<UserLevelDetailsInfo.UserLevelRewardInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserLevelDetailsInfo.UserLevelRewardInfo::class.java),
        emptySet(), "rewardList")

    private val nullableLongAdapter: JsonAdapter<kotlin.Long?> =
        moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(), "leftGoldNum")

    private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
        moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "lvMax")

    @Volatile
    private var constructorRef: Constructor<UserLevelDetailsInfo>? = null

    override fun toString(): kotlin.String = buildString(42) { append("GeneratedJsonAdapter(UserLevelDetailsInfo)") }

    override fun fromJson(reader: JsonReader): UserLevelDetailsInfo {
        // All 32 bits start set; a set bit means "use the constructor default" for that parameter
        // position, and each defaultable key that is read clears its bit.
        var mask0 = -1
        var avatar: kotlin.String? = null
        var level: kotlin.Int? = null
        var levelName: kotlin.String? = null
        var levelPercent: kotlin.Double? = null
        var levelPic: kotlin.String? = null
        var nick: kotlin.String? = null
        var uid: kotlin.Long? = null
        var experience: kotlin.String? = null
        var needMax: kotlin.String? = null
        var taskNumList: kotlin.Array<kotlin.Int>? = null
        var rewardList: kotlin.collections.List<UserLevelDetailsInfo.UserLevelRewardInfo>? = null
        var leftGoldNum: kotlin.Long? = null
        var lvMax: kotlin.Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for avatar throws at once; a missing avatar is caught only after
                    // endObject.
                    avatar = stringAtUserAvatarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                        "avatar", reader)
                }
                1 -> {
                    level = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // overrides the constructor default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    levelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    levelPercent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    levelPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                7 -> {
                    experience = stringAdapter.fromJson(reader)
                    if (experience == null) {
                        throw Util.unexpectedNull("experience", "experience", reader)
                    }
                }
                8 -> {
                    needMax = stringAdapter.fromJson(reader)
                    if (needMax == null) {
                        throw Util.unexpectedNull("needMax", "needMax", reader)
                    }
                }
                // These three keys clear no mask bit, so when one is absent, null is passed for it
                // on either constructor path.
                9 -> taskNumList = nullableArrayOfIntAdapter.fromJson(reader)
                10 -> rewardList = nullableListOfUserLevelRewardInfoAdapter.fromJson(reader)
                11 -> leftGoldNum = nullableLongAdapter.fromJson(reader)
                12 -> {
                    lvMax = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xffffefc1 is -1 with bits 1–5 and 12 cleared, which is reached only when level,
        // levelName, levelPercent, levelPic, nick and lvMax were all present. Example: without
        // "nick", bit 5 stays set, the mask is 0xffffefe1 and the else branch runs.
        if (mask0 == 0xffffefc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return UserLevelDetailsInfo(
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                level = level,
                levelName = levelName,
                levelPercent = levelPercent,
                levelPic = levelPic,
                nick = nick,
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                experience = experience ?: throw Util.missingProperty("experience", "experience", reader),
                needMax = needMax ?: throw Util.missingProperty("needMax", "needMax", reader),
                taskNumList = taskNumList,
                rewardList = rewardList,
                leftGoldNum = leftGoldNum,
                lvMax = lvMax
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserLevelDetailsInfo> = this.constructorRef ?:
                UserLevelDetailsInfo::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.Int::class.javaObjectType,
                kotlin.String::class.java, kotlin.Double::class.javaObjectType, kotlin.String::class.java,
                kotlin.String::class.java, kotlin.Long::class.javaPrimitiveType, kotlin.String::class.java,
                kotlin.String::class.java, kotlin.Array<kotlin.Int>::class.java,
                kotlin.collections.List::class.java, kotlin.Long::class.javaObjectType,
                kotlin.Boolean::class.javaObjectType, kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached so that getDeclaredConstructor is looked up only once
                // per adapter instance.
                this.constructorRef = it
                }
            // The arguments follow constructor order, then mask0 to pick which defaults apply,
            // then null for the marker parameter. Required values are still checked, so a missing
            // avatar, uid, experience or needMax throws a missing-property error.
            return localConstructor.newInstance(
                avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                level,
                levelName,
                levelPercent,
                levelPic,
                nick,
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                experience ?: throw Util.missingProperty("experience", "experience", reader),
                needMax ?: throw Util.missingProperty("needMax", "needMax", reader),
                taskNumList,
                rewardList,
                leftGoldNum,
                lvMax,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserLevelDetailsInfo?) {
        if (value_ == null) {
            // Null is rejected instead of being written as JSON null; nullSafe() must wrap this
            // adapter for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls; whether a null name/value pair actually
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("avatar")
        stringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("level")
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name("levelName")
        nullableStringAdapter.toJson(writer, value_.levelName)
        writer.name("levelPercent")
        nullableDoubleAdapter.toJson(writer, value_.levelPercent)
        writer.name("levelPic")
        nullableStringAdapter.toJson(writer, value_.levelPic)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("experience")
        stringAdapter.toJson(writer, value_.experience)
        writer.name("needMax")
        stringAdapter.toJson(writer, value_.needMax)
        writer.name("taskNumList")
        nullableArrayOfIntAdapter.toJson(writer, value_.taskNumList)
        writer.name("rewardList")
        nullableListOfUserLevelRewardInfoAdapter.toJson(writer, value_.rewardList)
        writer.name("leftGoldNum")
        nullableLongAdapter.toJson(writer, value_.leftGoldNum)
        writer.name("lvMax")
        nullableBooleanAdapter.toJson(writer, value_.lvMax)
        writer.endObject()
    }
}
