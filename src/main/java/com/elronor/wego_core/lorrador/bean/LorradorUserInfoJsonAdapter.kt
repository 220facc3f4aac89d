/*
 * Converts LorradorUserInfo to and from JSON objects with Moshi. Reading matches each key against
 * a fixed name table and decodes the value with a per-type delegate adapter. It also clears one
 * bit of an Int mask for each key it sees, and it skips unknown keys. When all 19 keys were
 * present, the primary constructor is called directly. Otherwise a cached reflective
 * default-arguments constructor receives the mask, so absent properties take their declared
 * defaults. Writing emits the same 19 keys in table order through the same delegates.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor

/**
 * Moshi adapter for LorradorUserInfo. The JSON key "isWin" holds the gameSettleResult property when
 * reading and writing. Every other key has the same name as its property.
 */
internal class LorradorUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LorradorUserInfo>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "erbanNo", "nick",
        "gender", "avatar", "index", "readyStatus", "rank", "range", "isEscaped", "status",
        "experLevel", "experLevelPic", "charmLevel", "charmLevelPic", "score", "isWin",
        "teamIndex", "winGold")

    /**
     * This is the adapter for the non-null uid and uses the primitive long type; the nullable
     * delegates below are requested with boxed types instead.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "uid")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "erbanNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nick")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
        emptySet(), "gender")

    /**
     * The UserAvatar qualifier makes Moshi use an adapter registered for that annotation on
     * String, so avatar can decode differently from plain strings such as experLevelPic. If no
     * such adapter is registered, building this adapter fails.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    /**
     * One Int? delegate is shared by all nine nullable Int properties: index, readyStatus, rank,
     * range, status, experLevel, charmLevel, score and teamIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "index")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEscaped")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "experLevelPic")

    private val nullableGameSettleResultAdapter: JsonAdapter<GameSettleResult?> =
        moshi.adapter(GameSettleResult::class.java, emptySet(), "gameSettleResult")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "winGold")

    @Volatile
    private var constructorRef: Constructor<LorradorUserInfo>? = null

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(LorradorUserInfo)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LorradorUserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LorradorUserInfo {
        // uid starts at 0L rather than null because the default-arguments constructor takes it as
        // a primitive long, which cannot receive null when the key is absent.
        var uid: Long? = 0L
        var erbanNo: Long? = null
        var nick: String? = null
        var gender: Gender? = null
        var avatar: String? = null
        var index: Int? = null
        var readyStatus: Int? = null
        var rank: Int? = null
        var range: Int? = null
        var isEscaped: Boolean? = null
        var status: Int? = null
        var experLevel: Int? = null
        var experLevelPic: String? = null
        var charmLevel: Int? = null
        var charmLevelPic: String? = null
        var score: Int? = null
        var gameSettleResult: GameSettleResult? = null
        var teamIndex: Int? = null
        var winGold: Float? = null
        // mask0 starts with all 32 bits set. Bit n is cleared when the key at options index n is
        // read, whatever its value, so any set bit among the low 19 marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats in the input is decoded again and its later value wins; its bit
            // is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // uid and nick are the only keys whose JSON null is rejected here, with a
                    // JsonDataException that names the property and the reader's path.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                        reader)
                    // 0xfffffffe has only bit 0 clear, so this marks uid as seen. Each branch
                    // below clears the bit that matches its index; for example, index 4 (avatar)
                    // uses 0xffffffef, which clears bit 4.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    erbanNo = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick",
                        "nick", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    readyStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    range = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isEscaped = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    experLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    experLevelPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    charmLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    charmLevelPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    gameSettleResult = nullableGameSettleResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    teamIndex = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    winGold = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 has bits 0 to 18 clear and the rest set, which happens only when all 19 keys
        // appeared, so no defaults are needed. If only "winGold" were missing, bit 18 would stay
        // set, giving 0xfff c0000 without the space, that is 0xfffc0000, and the branch below
        // would run.
        if (mask0 == 0xfff80000.toInt()) {
            // uid!! and nick as String hold here because both keys were read and their adapters
            // reject null.
            return LorradorUserInfo(
                uid = uid!!,
                erbanNo = erbanNo,
                nick = nick as String,
                gender = gender,
                avatar = avatar,
                index = index,
                readyStatus = readyStatus,
                rank = rank,
                range = range,
                isEscaped = isEscaped,
                status = status,
                experLevel = experLevel,
                experLevelPic = experLevelPic,
                charmLevel = charmLevel,
                charmLevelPic = charmLevelPic,
                score = score,
                gameSettleResult = gameSettleResult,
                teamIndex = teamIndex,
                winGold = winGold
            )
        } else {
            // This parameter list must match LorradorUserInfo's default-arguments constructor. It
            // holds the 19 properties in declaration order, one Int mask, and the marker. One Int
            // covers up to 32 properties. Any change to the class's properties needs this list
            // updated.
            val localConstructor: Constructor<LorradorUserInfo> = this.constructorRef ?:
            LorradorUserInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaObjectType, String::class.java, Gender::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                GameSettleResult::class.java, Int::class.javaObjectType,
                Float::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with their
            // defaults. For input lacking only "erbanNo" and "gender", bits 1 and 3 stay set, so
            // the values passed for those two are ignored. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                uid,
                erbanNo,
                nick,
                gender,
                avatar,
                index,
                readyStatus,
                rank,
                range,
                isEscaped,
                status,
                experLevel,
                experLevelPic,
                charmLevel,
                charmLevelPic,
                score,
                gameSettleResult,
                teamIndex,
                winGold,
                mask0,
                null
                )
        }
    }

    /**
     * A null value is rejected; wrapping the adapter with nullSafe() handles null before this
     * method runs.
     */
    override fun toJson(writer: JsonWriter, value_: LorradorUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, each through the same delegate
        // used for reading.
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("erbanNo")
        nullableLongAdapter.toJson(writer, value_.erbanNo)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("readyStatus")
        nullableIntAdapter.toJson(writer, value_.readyStatus)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("range")
        nullableIntAdapter.toJson(writer, value_.range)
        writer.name("isEscaped")
        nullableBooleanAdapter.toJson(writer, value_.isEscaped)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("experLevel")
        nullableIntAdapter.toJson(writer, value_.experLevel)
        writer.name("experLevelPic")
        nullableStringAdapter.toJson(writer, value_.experLevelPic)
        writer.name("charmLevel")
        nullableIntAdapter.toJson(writer, value_.charmLevel)
        writer.name("charmLevelPic")
        nullableStringAdapter.toJson(writer, value_.charmLevelPic)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("isWin")
        nullableGameSettleResultAdapter.toJson(writer, value_.gameSettleResult)
        writer.name("teamIndex")
        nullableIntAdapter.toJson(writer, value_.teamIndex)
        writer.name("winGold")
        nullableFloatAdapter.toJson(writer, value_.winGold)
        writer.endObject()
    }
}
