/*
 * Converts SUDGamePlayInfo to and from JSON through Moshi, with one delegate adapter per distinct
 * field type, several of them shared across fields. fromJson reads keys into nullable locals and
 * treats fields three ways. gameType, mgId, users and vsPeople must be present and non-null.
 * goldType clears no bit and is passed exactly as read. The other fourteen each clear a bit of
 * mask0 so that absent ones can take their defaults. After the object closes, the mask chooses
 * between the direct constructor and a reflectively found defaults constructor cached in
 * constructorRef, and toJson writes all nineteen names in key order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.im.bean.init.RtcInfo
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SUDGamePlayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SUDGamePlayInfo>() {
    /**
     * Index n of these names is the value selectName returns, and mask0 uses bit n for the same
     * field. Bits 1, 4, 7, 8 (the required keys) and 16 (goldType) are never cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameMode", "gameType", "gold",
        "sumGold", "mgId", "lookRoomId", "roomChannelId", "users", "vsPeople", "winGold", "mode",
        "stageType", "masterUid", "watchNum", "gameModeType", "item", "goldType", "goldName",
        "rtcInfo")

    private val nullableGameModeAdapter: JsonAdapter<GameMode?> = moshi.adapter(GameMode::class.java,
        emptySet(), "gameMode")

    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
        emptySet(), "gameType")

    /**
     * This boxed Int adapter is shared by gold, sumGold, mode, item and goldType, and each of them
     * accepts JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "gold")

    /**
     * Only mgId uses this adapter; it is the one String field that rejects JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mgId")

    /**
     * This adapter is shared by lookRoomId, roomChannelId and goldName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lookRoomId")

    private val listOfLorradorUserInfoAdapter: JsonAdapter<List<LorradorUserInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LorradorUserInfo::class.java),
        emptySet(), "users")

    /**
     * vsPeople is the only field read through this primitive int adapter, and it matches the
     * primitive int slot in the reflective constructor lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "vsPeople")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "winGold")

    private val nullableGameStageTypeAdapter: JsonAdapter<GameStageType?> =
        moshi.adapter(GameStageType::class.java, emptySet(), "stageType")

    /**
     * This adapter is shared by masterUid and watchNum.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "masterUid")

    /**
     * The adapter is non-null, so an explicit null gameModeType throws, while a missing key falls
     * back to a default through bit 14.
     */
    private val gameModeTypeAdapter: JsonAdapter<GameModeType> = moshi.adapter(GameModeType::class.java,
        emptySet(), "gameModeType")

    private val nullableRtcInfoAdapter: JsonAdapter<RtcInfo?> = moshi.adapter(RtcInfo::class.java,
        emptySet(), "rtcInfo")

    /**
     * Like the other adapters, this caches the reflective constructor after its first lookup, and
     * concurrent first calls only repeat that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SUDGamePlayInfo>? = null

    /**
     * The capacity of 37 is the exact length of GeneratedJsonAdapter(SUDGamePlayInfo).
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("SUDGamePlayInfo").append(')') } 

    override fun fromJson(reader: JsonReader): SUDGamePlayInfo {
        var gameMode: GameMode? = null
        var gameType: GameType? = null
        var gold: Int? = null
        var sumGold: Int? = null
        var mgId: String? = null
        var lookRoomId: String? = null
        var roomChannelId: String? = null
        var users: List<LorradorUserInfo>? = null
        var vsPeople: Int? = null
        var winGold: Float? = null
        var mode: Int? = null
        var stageType: GameStageType? = null
        var masterUid: Long? = null
        var watchNum: Long? = null
        var gameModeType: GameModeType? = null
        var item: Int? = null
        var goldType: Int? = null
        var goldName: String? = null
        var rtcInfo: RtcInfo? = null
        // All bits start set; only the fourteen defaulted fields clear theirs when read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted and still clears bit 0, so null is used as the
                    // value rather than gameMode's default.
                    gameMode = nullableGameModeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Required keys clear no mask bit; whether they were present is checked after
                    // endObject by testing the local for null.
                    gameType = gameTypeAdapter.fromJson(reader)
                    if (gameType == null) {
                        throw Util.unexpectedNull("gameType", "gameType", reader)
                    }
                }
                2 -> {
                    gold = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sumGold = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    mgId = stringAdapter.fromJson(reader)
                    if (mgId == null) {
                        throw Util.unexpectedNull("mgId", "mgId", reader)
                    }
                }
                5 -> {
                    lookRoomId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    roomChannelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    users = listOfLorradorUserInfoAdapter.fromJson(reader)
                    if (users == null) {
                        throw Util.unexpectedNull("users", "users", reader)
                    }
                }
                8 -> {
                    vsPeople = intAdapter.fromJson(reader)
                    if (vsPeople == null) {
                        throw Util.unexpectedNull("vsPeople", "vsPeople", reader)
                    }
                }
                9 -> {
                    winGold = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    stageType = nullableGameStageTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    masterUid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    watchNum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    gameModeType = gameModeTypeAdapter.fromJson(reader)
                    if (gameModeType == null) {
                        throw Util.unexpectedNull("gameModeType", "gameModeType", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    item = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // goldType clears no bit, so when its key is absent null is passed to
                    // whichever constructor runs.
                    goldType = nullableIntAdapter.fromJson(reader)
                }
                17 -> {
                    goldName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    rtcInfo = nullableRtcInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff90192 is -1 with the fourteen defaulted bits (0, 2, 3, 5, 6, 9 to 15, 17, 18)
        // cleared. Bits 1, 4, 7, 8 and 16, plus every bit from 19 up, stay set. Reaching this
        // value needs all fourteen defaulted keys, but the required keys still need the null
        // checks below because they never touch the mask.
        if (mask0 == 0xfff90192.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (gameType == null) {
                // The checks run in this order, so when several required keys are absent, only the
                // first one missing is reported.
                throw Util.missingProperty("gameType", "gameType", reader)
            } else if (mgId == null) {
                throw Util.missingProperty("mgId", "mgId", reader)
            } else if (users == null) {
                throw Util.missingProperty("users", "users", reader)
            } else if (vsPeople == null) {
                throw Util.missingProperty("vsPeople", "vsPeople", reader)
            } else {
                // gameModeType!! cannot fail here, because bit 14 is clear only after index 14 was
                // read and found non-null.
                return SUDGamePlayInfo(
                    gameMode,
                    gameType,
                    gold,
                    sumGold,
                    mgId,
                    lookRoomId,
                    roomChannelId,
                    users,
                    vsPeople,
                    winGold,
                    mode,
                    stageType,
                    masterUid,
                    watchNum,
                    gameModeType!!,
                    item,
                    goldType,
                    goldName,
                    rtcInfo
                )
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SUDGamePlayInfo> = this.constructorRef ?: SUDGamePlayInfo::class.java
                    .getDeclaredConstructor(GameMode::class.java, GameType::class.java,
                            Integer::class.java, Integer::class.java, String::class.java,
                            String::class.java, String::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Float::class.javaObjectType,
                            Integer::class.java, GameStageType::class.java, Long::class.javaObjectType,
                            Long::class.javaObjectType, GameModeType::class.java, Integer::class.java,
                            Integer::class.java, String::class.java, RtcInfo::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: a body holding only gameType, mgId, users and vsPeople leaves mask0 at -1,
            // so every defaulted parameter takes its default. Required keys are checked inline as
            // the arguments are evaluated, in parameter order. In the lookup above, nullable Int,
            // Float and Long parameters are boxed classes while vsPeople is primitive int. The
            // trailing int is mask0, and null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                gameMode,
                gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                gold,
                sumGold,
                mgId ?: throw Util.missingProperty("mgId", "mgId", reader),
                lookRoomId,
                roomChannelId,
                users ?: throw Util.missingProperty("users", "users", reader),
                vsPeople ?: throw Util.missingProperty("vsPeople", "vsPeople", reader),
                winGold,
                mode,
                stageType,
                masterUid,
                watchNum,
                gameModeType,
                item,
                goldType,
                goldName,
                rtcInfo,
                mask0,
                null
            )
        }
    }

    /**
     * Every nullable field's name is passed to the writer even when its value is null, and the
     * writer's null settings decide whether that pair appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: SUDGamePlayInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameMode")
        nullableGameModeAdapter.toJson(writer, value_.gameMode)
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("gold")
        nullableIntAdapter.toJson(writer, value_.gold)
        writer.name("sumGold")
        nullableIntAdapter.toJson(writer, value_.sumGold)
        writer.name("mgId")
        stringAdapter.toJson(writer, value_.mgId)
        writer.name("lookRoomId")
        nullableStringAdapter.toJson(writer, value_.lookRoomId)
        writer.name("roomChannelId")
        nullableStringAdapter.toJson(writer, value_.roomChannelId)
        writer.name("users")
        listOfLorradorUserInfoAdapter.toJson(writer, value_.users)
        writer.name("vsPeople")
        intAdapter.toJson(writer, value_.vsPeople)
        writer.name("winGold")
        nullableFloatAdapter.toJson(writer, value_.winGold)
        writer.name("mode")
        nullableIntAdapter.toJson(writer, value_.mode)
        writer.name("stageType")
        nullableGameStageTypeAdapter.toJson(writer, value_.stageType)
        writer.name("masterUid")
        nullableLongAdapter.toJson(writer, value_.masterUid)
        writer.name("watchNum")
        nullableLongAdapter.toJson(writer, value_.watchNum)
        writer.name("gameModeType")
        gameModeTypeAdapter.toJson(writer, value_.gameModeType)
        writer.name("item")
        nullableIntAdapter.toJson(writer, value_.item)
        writer.name("goldType")
        nullableIntAdapter.toJson(writer, value_.goldType)
        writer.name("goldName")
        nullableStringAdapter.toJson(writer, value_.goldName)
        writer.name("rtcInfo")
        nullableRtcInfoAdapter.toJson(writer, value_.rtcInfo)
        writer.endObject()
    }
}
