/*
 * Converts UserExperInfo to and from a JSON object of eight named properties, one per constructor
 * parameter, using adapters obtained from Moshi; avatar and levelPic go through adapters qualified
 * by their annotations. While reading, a bitmask records which properties appeared. If all of them
 * did, the primary constructor is called directly. Otherwise the Kotlin default-arguments
 * constructor is looked up by reflection once, cached, and invoked with the mask so missing
 * properties take their declared defaults.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor

internal class UserExperInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserExperInfo>() {
    /**
     * selectName returns a position in this list, and that position is also the bit index cleared
     * in mask0 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar", "nick",
            "level", "levelName", "levelPic", "levelPercent", "leftGoldNum")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
            setOf(UserAvatar()), "avatar")
    /**
     * Shared by nick and levelName, which are both unannotated nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nick")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")
    private val nullableStringAtLevelImageAdapter:
            JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(LevelImage()), "levelPic")
    /**
     * Shared by levelPercent and leftGoldNum.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
            emptySet(), "levelPercent")

    /**
     * Caches the default-arguments constructor. It is volatile so a value stored by one thread is
     * seen by others; concurrent first reads may each look it up and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<UserExperInfo>? = null

    @Suppress("LocalVariableName", "OPT_IN_USAGE")
    override fun fromJson(reader: JsonReader): UserExperInfo {
        // uid and level start at 0 only so they can be passed as primitives to the
        // default-arguments constructor. When absent, their mask bit stays set and the declared
        // default is used instead.
        var _uid: Long? = 0L
        var _avatar: String? = null
        var _nick: String? = null
        var _level: Int? = 0
        var _levelName: String? = null
        var _levelPic: String? = null
        var _levelPercent: Double? = null
        var _leftGoldNum: Double? = null
        // Starts with all bits set; each property found clears bit n, where n is its index in
        // options.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _uid = longAdapter.fromJson(reader)
                    if (_uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null is accepted for nullable properties and still clears the bit, so
                    // an explicit null overrides the default; for example, nick becomes null
                    // rather than an empty string.
                    _avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    _nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    _level = intAdapter.fromJson(reader)
                    if (_level == null) {
                        throw Util.unexpectedNull("level", "level", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    _levelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    _levelPic = nullableStringAtLevelImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    _levelPercent = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    _leftGoldNum = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Eight properties clear bits 0 to 7, so 0xffffff00 means every one was present. For
        // example, JSON with only uid and level clears bits 0 and 3, giving 0xfffffff6, so the
        // else branch runs.
        return if (mask0 == 0xffffff00.toInt()) {
            UserExperInfo(
                uid = _uid!!,
                avatar = _avatar,
                nick = _nick,
                level = _level!!,
                levelName = _levelName,
                levelPic = _levelPic,
                levelPercent = _levelPercent,
                leftGoldNum = _leftGoldNum
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<UserExperInfo> = this.constructorRef ?:
                    UserExperInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Double::class.java, Double::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The bits still set in mask0 tell the default-arguments constructor which arguments
            // to replace with declared defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(_uid,
                _avatar, _nick, _level, _levelName, _levelPic, _levelPercent, _leftGoldNum, mask0, null)
        }
    }

    /**
     * Writes every property in declaration order with nothing skipped, so nullable properties
     * holding null are still passed to their adapters.
     */
    override fun toJson(writer: JsonWriter, value_: UserExperInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("levelName")
        nullableStringAdapter.toJson(writer, value_.levelName)
        writer.name("levelPic")
        nullableStringAtLevelImageAdapter.toJson(writer, value_.levelPic)
        writer.name("levelPercent")
        nullableDoubleAdapter.toJson(writer, value_.levelPercent)
        writer.name("leftGoldNum")
        nullableDoubleAdapter.toJson(writer, value_.leftGoldNum)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 35) {
        append("GeneratedJsonAdapter(").append("UserExperInfo").append(')')
    }
}
