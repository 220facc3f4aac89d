/*
 * Converts a SUDGameRecordChild to and from a JSON object with Moshi, using one delegate adapter
 * per value type, each built once from the Moshi instance passed in. fromJson reads keys in any
 * order into locals and clears one bit of a mask for each of the first ten keys it finds. It then
 * calls the primary constructor directly when all ten were present, or otherwise a cached
 * reflective defaults constructor that receives the mask. toJson writes every property under fixed
 * names in a fixed order, and the JSON key isWin carries gameSettleResult both ways.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SUDGameRecordChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SUDGameRecordChild>() {
    /**
     * The position in this list is the index selectName returns, so the fromJson branches and mask
     * bits follow this order: id is 0 with bit 0x1, up to createTimestamp at 9 with bit 0x200, and
     * userInfoList is 10 with no bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gameType", "gameMode",
        "gameModeType", "winGold", "gold", "mode", "userStatus", "isWin", "createTimestamp",
        "userInfoList")

    /**
     * Used only for id, which fromJson treats as non-null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "id")

    private val gameTypeAdapter: JsonAdapter<GameType> =
        moshi.adapter<GameType>(GameType::class.java, emptySet(), "gameType")

    private val nullableGameModeAdapter: JsonAdapter<GameMode?> =
        moshi.adapter<GameMode?>(GameMode::class.java, emptySet(), "gameMode")

    private val nullableGameModeTypeAdapter: JsonAdapter<GameModeType?> =
        moshi.adapter<GameModeType?>(GameModeType::class.java, emptySet(), "gameModeType")

    /**
     * Shared by winGold, gold and createTimestamp; the boxed Long type lets this adapter accept a
     * JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "winGold")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "mode")

    private val lorradorUserStatusAdapter: JsonAdapter<LorradorUserStatus> =
        moshi.adapter<LorradorUserStatus>(LorradorUserStatus::class.java, emptySet(), "userStatus")

    /**
     * Handles the value stored under the JSON key isWin, not a key named gameSettleResult.
     */
    private val nullableGameSettleResultAdapter: JsonAdapter<GameSettleResult?> =
        moshi.adapter<GameSettleResult?>(GameSettleResult::class.java, emptySet(), "gameSettleResult")

    private val listOfLorradorUserInfoAdapter: JsonAdapter<List<LorradorUserInfo>> =
        moshi.adapter<List<LorradorUserInfo>>(Types.newParameterizedType(List::class.java,
        LorradorUserInfo::class.java), emptySet(), "userInfoList")

    @Volatile
    private var constructorRef: Constructor<SUDGameRecordChild>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SUDGameRecordChild").append(')') }

    override fun fromJson(reader: JsonReader): SUDGameRecordChild {
        // Starts with all bits set, and each of keys 0 to 9 clears its own bit when read, so a
        // cleared bit means the key was present.
        var localMask = -1
        // id starts at 0L rather than null, so the primitive long slot of the reflective
        // constructor never receives null when the key is absent.
        var id: Long? = 0L
        var gameType: GameType? = null
        var gameMode: GameMode? = null
        var gameModeType: GameModeType? = null
        var winGold: Long? = null
        var gold: Long? = null
        var mode: Int? = null
        var userStatus: LorradorUserStatus? = null
        var gameSettleResult: GameSettleResult? = null
        var createTimestamp: Long? = null
        var userInfoList: List<LorradorUserInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for an
            // unlisted key; a repeated key is read again and its later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id, gameType and userStatus reject a JSON null at once through
                    // unexpectedNull, naming the key; the other single values accept null.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    localMask = localMask and 0x1.inv()
                }
                1 -> {
                    gameType = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType", "gameType",
                        reader)
                    localMask = localMask and 0x2.inv()
                }
                2 -> {
                    // An explicit JSON null still clears bit 0x4, so it counts as present in the
                    // mask.
                    gameMode = nullableGameModeAdapter.fromJson(reader)
                    localMask = localMask and 0x4.inv()
                }
                3 -> {
                    gameModeType = nullableGameModeTypeAdapter.fromJson(reader)
                    localMask = localMask and 0x8.inv()
                }
                4 -> {
                    winGold = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    gold = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    mode = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x40.inv()
                }
                7 -> {
                    userStatus = lorradorUserStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userStatus", "userStatus", reader)
                    localMask = localMask and 0x80.inv()
                }
                8 -> {
                    gameSettleResult = nullableGameSettleResultAdapter.fromJson(reader)
                    localMask = localMask and 0x100.inv()
                }
                9 -> {
                    createTimestamp = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 0x200.inv()
                }
                10 -> {
                    // userInfoList clears no mask bit: a JSON null fails here, and an absent key
                    // fails with missingProperty when the object is built.
                    userInfoList = listOfLorradorUserInfoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userInfoList", "userInfoList", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, which happens only when all of keys 0 to
        // 9 were read. Example: an object with only id, gameType, userStatus and userInfoList
        // leaves the mask at 0xffffff7c (bits 0x1, 0x2 and 0x80 cleared), so the reflective branch
        // runs.
        if (localMask == 0xfffffc00.toInt()) {
            // The !! checks cannot fail in this branch: reaching it means those keys were read,
            // and their null checks above already passed.
            return SUDGameRecordChild(
                id = id!!,
                gameType = gameType!!,
                gameMode = gameMode,
                gameModeType = gameModeType,
                winGold = winGold,
                gold = gold,
                mode = mode,
                userStatus = userStatus!!,
                gameSettleResult = gameSettleResult,
                createTimestamp = createTimestamp,
                userInfoList = userInfoList ?: throw Util.missingProperty("userInfoList", "userInfoList", reader)
            )
        } else {
            // The parameter types must match the synthetic defaults constructor: the eleven
            // properties in declaration order with id as primitive long, then the int mask and
            // DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SUDGameRecordChild> =
                this.constructorRef ?:
                SUDGameRecordChild::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        GameType::class.java, GameMode::class.java, GameModeType::class.java,
                        Long::class.javaObjectType, Long::class.javaObjectType,
                        Int::class.javaObjectType, LorradorUserStatus::class.java,
                        GameSettleResult::class.java, Long::class.javaObjectType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in localMask mark the arguments that were absent from the JSON; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                gameType,
                gameMode,
                gameModeType,
                winGold,
                gold,
                mode,
                userStatus,
                gameSettleResult,
                createTimestamp,
                userInfoList ?: throw Util.missingProperty("userInfoList", "userInfoList", reader),
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SUDGameRecordChild?) {
        // Null input is rejected, because only a nullSafe() wrapper lets null be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("gameMode")
        // Every key is written even when its property is null; the writer's serializeNulls setting
        // decides whether the null is emitted or dropped.
        nullableGameModeAdapter.toJson(writer, value_.gameMode)
        writer.name("gameModeType")
        nullableGameModeTypeAdapter.toJson(writer, value_.gameModeType)
        writer.name("winGold")
        nullableLongAdapter.toJson(writer, value_.winGold)
        writer.name("gold")
        nullableLongAdapter.toJson(writer, value_.gold)
        writer.name("mode")
        nullableIntAdapter.toJson(writer, value_.mode)
        writer.name("userStatus")
        lorradorUserStatusAdapter.toJson(writer, value_.userStatus)
        // gameSettleResult is written under isWin, matching index 8 in options, so a written
        // object reads back into the same property.
        writer.name("isWin")
        nullableGameSettleResultAdapter.toJson(writer, value_.gameSettleResult)
        writer.name("createTimestamp")
        nullableLongAdapter.toJson(writer, value_.createTimestamp)
        writer.name("userInfoList")
        listOfLorradorUserInfoAdapter.toJson(writer, value_.userInfoList)
        writer.endObject()
    }
}
