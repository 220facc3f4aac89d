/*
 * Converts SUDPrepareInfo to and from JSON with Moshi. fromJson accepts fields in any order and
 * skips unknown names. It clears one bit of mask for each of the three defaulted gold fields it
 * sees, while gameType, users and vsPeople are required and throw if null or absent. When all
 * three gold fields appeared, the primary constructor is called directly. Otherwise the defaults
 * constructor is looked up once by reflection, cached, and handed the mask so it fills in the
 * absent ones. toJson writes all six names in a fixed order, nulls included.
 */
package com.elronor.wego_core.lorrador.bean

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SUDPrepareInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SUDPrepareInfo>() {
    /**
     * The position of each name here is the case number handled in fromJson's when, so the two
     * must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gold", "sumGold", "winGold", "gameType", "users", "vsPeople")

    /**
     * Shared by gold, sumGold and winGold; the boxed Int type lets a JSON null become a Kotlin
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gold")

    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java, emptySet(), "gameType")

    private val listOfLorradorUserInfoAdapter: JsonAdapter<List<LorradorUserInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, LorradorUserInfo::class.java), emptySet(), "users")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vsPeople")

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SUDPrepareInfo>? = null

    override fun toString(): String = CommonHelpers.buildAndLog(36, "GeneratedJsonAdapter(SUDPrepareInfo)", "toString(...)")

    override fun fromJson(reader: JsonReader): SUDPrepareInfo {
        var gold: Int? = null
        var sumGold: Int? = null
        var winGold: Int? = null
        var gameType: GameType? = null
        var users: List<LorradorUserInfo>? = null
        var vsPeople: Int? = null
        // Starts with all bits set; bits 0 to 2 are cleared as gold, sumGold and winGold are read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    gold = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null replaces the
                    // default.
                    mask = mask and 1.inv()
                }

                1 -> {
                    sumGold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    winGold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    gameType = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameType",
                        "gameType", reader
                    )
                }

                4 -> {
                    users = listOfLorradorUserInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "users", "users", reader
                    )
                }

                5 -> {
                    vsPeople = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vsPeople",
                        "vsPeople", reader
                    )
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning all three gold fields were present;
        // reading only gold leaves -2, which takes the reflective path.
        if (mask == -8) {
            return SUDPrepareInfo(
                gold = gold,
                sumGold = sumGold,
                winGold = winGold,
                gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                users = users ?: throw Util.missingProperty("users", "users", reader),
                vsPeople = vsPeople ?: throw Util.missingProperty("vsPeople", "vsPeople", reader)
            )
        }
        // The parameters are the six fields, then the int mask and the defaults marker.
        val constructor = constructorRef ?: SUDPrepareInfo::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, GameType::class.java, List::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // A missing gameType, users or vsPeople still throws here, before any instance is built.
        return constructor.newInstance(
            gold,
            sumGold,
            winGold,
            gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
            users ?: throw Util.missingProperty("users", "users", reader),
            vsPeople ?: throw Util.missingProperty("vsPeople", "vsPeople", reader),
            mask,
            null
        )
    }

    /**
     * A null value is rejected; callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SUDPrepareInfo?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("gold")
        nullableIntAdapter.toJson(writer, value_.gold)
        name("sumGold")
        nullableIntAdapter.toJson(writer, value_.sumGold)
        name("winGold")
        nullableIntAdapter.toJson(writer, value_.winGold)
        name("gameType")
        gameTypeAdapter.toJson(writer, value_.gameType)
        name("users")
        listOfLorradorUserInfoAdapter.toJson(writer, value_.users)
        name("vsPeople")
        intAdapter.toJson(writer, value_.vsPeople)
        endObject()
    }
}
