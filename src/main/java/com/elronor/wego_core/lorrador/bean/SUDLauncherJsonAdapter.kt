/*
 * Converts SUDLauncher to and from a JSON object with the keys gameType, gameMode, vsMode, mode,
 * item and goldType, passing each value to a Moshi adapter looked up once per adapter instance.
 * While reading, it records in a bitmask which keys appeared. When all six keys are present it
 * calls the primary constructor directly. Otherwise it reflectively calls SUDLauncher's defaults
 * constructor, so absent keys take the data class defaults. Writing names the six keys in a fixed
 * order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SUDLauncherJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SUDLauncher>() {

    /**
     * The position of each name in this list is what selectName returns, so it must match the
     * branch numbers in fromJson; unknown keys return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameType", "gameMode", "vsMode", "mode", "item",
        "goldType")

    private val gameTypeAdapter: JsonAdapter<GameType> =
        moshi.adapter(GameType::class.java, emptySet(), "gameType")

    private val gameModeAdapter: JsonAdapter<GameMode> =
        moshi.adapter(GameMode::class.java, emptySet(), "gameMode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vsMode")

    /**
     * One adapter serves mode, item and goldType; the "mode" passed here only labels the lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mode")

    /**
     * The defaults constructor is found by reflection the first time it is needed and then reused.
     * The field is volatile so that a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<SUDLauncher>? = null

    override fun fromJson(reader: JsonReader): SUDLauncher {
        var localConstructor: Constructor<SUDLauncher>? = constructorRef
        var gameType: GameType? = null
        var gameMode: GameMode? = null
        var vsMode: Int? = 0
        var mode: Int? = null
        var item: Int? = null
        var goldType: Int? = null
        // Every bit starts set, meaning "use the default". Reading a key clears its bit, from
        // gameType at bit 0 through goldType at bit 5.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameType = gameTypeAdapter.fromJson(reader)
                    // A JSON null for a non-null field throws instead of falling back to the
                    // default; only an absent key takes the default.
                    if (gameType == null) {
                        throw Util.unexpectedNull("gameType", "gameType", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    gameMode = gameModeAdapter.fromJson(reader)
                    if (gameMode == null) {
                        throw Util.unexpectedNull("gameMode", "gameMode", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    vsMode = intAdapter.fromJson(reader)
                    if (vsMode == null) {
                        throw Util.unexpectedNull("vsMode", "vsMode", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null is accepted for mode, item and goldType and still clears
                    // the bit, so the key counts as present.
                    mode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    item = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    goldType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means the low six bits are all clear, so every key was present. No defaults
        // are needed, and the casts cannot meet a null because null values threw above.
        if (mask == 0xffffffc0.toInt()) return SUDLauncher(
            gameType as GameType,
            gameMode as GameMode,
            vsMode!!,
            mode,
            item,
            goldType
        )

        localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameters are the six fields, then the int mask, then the marker; any mask bit
            // still set selects that field's default. For example, JSON lacking vsMode and
            // goldType leaves bits 2 and 5 set (mask 0xffffffe4), which gives vsMode 2 and
            // goldType null, and the placeholder 0 held in vsMode is ignored.
            localConstructor = SUDLauncher::class.java.getDeclaredConstructor(
                GameType::class.java,
                GameMode::class.java,
                Int::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            gameType,
            gameMode,
            vsMode,
            mode,
            item,
            goldType,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SUDLauncher?) {
        // Null values are rejected here; a nullSafe() wrapper must handle them before this method
        // is reached.
        if (null == value) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameType")
        gameTypeAdapter.toJson(writer, value.gameType)
        writer.name("gameMode")
        gameModeAdapter.toJson(writer, value.gameMode)
        writer.name("vsMode")
        intAdapter.toJson(writer, value.vsMode)
        writer.name("mode")
        nullableIntAdapter.toJson(writer, value.mode)
        writer.name("item")
        nullableIntAdapter.toJson(writer, value.item)
        writer.name("goldType")
        nullableIntAdapter.toJson(writer, value.goldType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SUDLauncher)"
    }
}
