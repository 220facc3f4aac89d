/*
 * Converts UserGiftWalls objects to and from JSON with Moshi. fromJson accepts the four known keys
 * in any order and leaves any absent list as null. It requires receiveGiftCount, so this adapter
 * needs no bit mask and no reflected constructor. toJson writes the four keys back in options
 * order.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util

internal class UserGiftWallsJsonAdapter(moshi: Moshi) : JsonAdapter<UserGiftWalls>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayGiftVoArrays",
        "receiveGiftTypes",
        "receiveGiftVos",
        "receiveGiftCount"
    )

    /**
     * This adapter and the one for receiveGiftVos are requested separately for the same list type;
     * they differ only in the field name used in error messages.
     */
    private val nullableListOfNullableUserGiftWallsGiftAdapter =
        moshi.adapter<List<UserGiftWallsGift>?>(
            newParameterizedType(
                MutableList::class.java,
                UserGiftWallsGift::class.java
            ),
            emptySet(),
            "displayGiftVoArrays"
        )

    private val nullableListOfGiftTypeAdapter = moshi.adapter<List<GiftType>?>(
        newParameterizedType(MutableList::class.java, GiftType::class.java),
        emptySet(),
        "receiveGiftTypes"
    )

    private val nullableListOfUserGiftWallsGiftAdapter =
        moshi.adapter<List<UserGiftWallsGift>?>(
            newParameterizedType(
                MutableList::class.java,
                UserGiftWallsGift::class.java
            ),
            emptySet(),
            "receiveGiftVos"
        )

    /**
     * receiveGiftCount is the only non-nullable property, so it alone can raise the null and
     * missing-key errors below.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "receiveGiftCount")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(UserGiftWalls)")
    }

    /**
     * Declared nullable, yet every path either returns an object or throws.
     */
    override fun fromJson(reader: JsonReader): UserGiftWalls? {
        return run {
            var displayGiftVoArraysGetFinalResult: List<UserGiftWallsGift>? = null
            var receiveGiftTypesFinalResult: List<GiftType>? = null
            // name holds receiveGiftCount; if it is still null after the loop, the key never
            // appeared.
            var receiveGiftVosFinish: List<UserGiftWallsGift>? = null; var name: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> displayGiftVoArraysGetFinalResult = nullableListOfNullableUserGiftWallsGiftAdapter.fromJson(reader)
                    1 -> receiveGiftTypesFinalResult = nullableListOfGiftTypeAdapter.fromJson(reader)
                    2 -> receiveGiftVosFinish = nullableListOfUserGiftWallsGiftAdapter.fromJson(reader)
                    // An explicit JSON null throws here, which is separate from the missing-key
                    // error raised after the loop.
                    3 -> name = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("receiveGiftCount", "receiveGiftCount", reader)
                    -1 -> {
                        // Unknown keys are skipped together with their values.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // For example, {"receiveGiftCount":3} yields three null lists and a count of 3, while
            // {} throws missingProperty.
            UserGiftWalls(
                displayGiftVoArrays = displayGiftVoArraysGetFinalResult,
                receiveGiftTypes = receiveGiftTypesFinalResult,
                receiveGiftVos = receiveGiftVosFinish,
                receiveGiftCount = name ?: throw Util.missingProperty("receiveGiftCount", "receiveGiftCount", reader)
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserGiftWalls?,
    ) {
        // Null input throws; callers wrap this adapter with nullSafe for nullable output.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            name("displayGiftVoArrays")
            nullableListOfNullableUserGiftWallsGiftAdapter.toJson(writer, value.displayGiftVoArrays)
            name("receiveGiftTypes")
            nullableListOfGiftTypeAdapter.toJson(writer, value.receiveGiftTypes)
            name("receiveGiftVos")
            nullableListOfUserGiftWallsGiftAdapter.toJson(writer, value.receiveGiftVos)
            name("receiveGiftCount")
            intAdapter.toJson(writer, value.receiveGiftCount)
            endObject()
        }
    }
}
