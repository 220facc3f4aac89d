/*
 * Reads and writes RoomCharmChanged as a JSON object through Moshi. Reading accepts the four names
 * in any order, skips unknown ones, and rejects a null value as soon as it is read. Once the
 * object ends, it also rejects any of the four that never appeared. Writing emits all four in
 * declaration order using the same Int and Long adapters.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RoomCharmChangedJsonAdapter(moshi: Moshi) : JsonAdapter<RoomCharmChanged>() {

    /**
     * A name's index in this list is its branch number in fromJson, so audioChannel is 0 and
     * dayRank is 3.
     */
    private val options = JsonReader.Options.of(
            "audioChannel",
            "ban",
            "dayGold",
            "dayRank")

    /**
     * Used for audioChannel, ban and dayRank; only dayGold goes through the Long adapter.
     */
    private val intAdapter = moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,emptySet(), "audioChannel")

    private val longAdapter = moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!, emptySet(),"dayGold")

    override fun fromJson(reader: JsonReader): RoomCharmChanged {
        // Null here means the name has not been seen yet; a repeated name simply replaces the
        // earlier value.
        var audioChannel: Int? = null
        var ban: Int? = null
        var dayGold: Long? = null
        var dayRank: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    audioChannel = intAdapter.fromJson(reader)

                    // A null result is reported at once with the property name and reader
                    // position, before the loop moves on.
                    if (audioChannel == null) {
                        throw unexpectedNull("audioChannel", "audioChannel",reader)
                    }
                }
                1 -> {
                    ban = intAdapter.fromJson(reader)

                    if (ban == null) {
                        throw unexpectedNull("ban", "ban",reader)
                    }
                }
                2 -> {
                    dayGold =
                            longAdapter.fromJson(reader)

                    if (dayGold == null) {
                        throw unexpectedNull(
                                "dayGold", "dayGold", reader
                        )
                    }
                }
                3 -> {
                    dayRank =
                            intAdapter.fromJson(reader)

                    if (dayRank == null) {
                        throw unexpectedNull("dayRank", "dayRank", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested or not, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        // The first absent field, in the order audioChannel, ban, dayGold, dayRank, is the one
        // reported; for example, input {"ban":1} fails on audioChannel.
        reader.endObject()
        if (audioChannel == null) {
            throw missingProperty("audioChannel", "audioChannel", reader)
        }
        if (ban == null) {
            throw missingProperty("ban", "ban", reader)
        }
        if (dayGold == null) {
            throw missingProperty("dayGold", "dayGold", reader)
        }
        if (dayRank == null) {
            throw missingProperty("dayRank", "dayRank", reader)
        }

        return RoomCharmChanged(audioChannel = audioChannel, ban = ban, dayGold = dayGold, dayRank = dayRank)
    }

    override fun toJson(writer: JsonWriter, value_: RoomCharmChanged?) {
        // Null input throws before the writer is touched, so no half-written object is produced.
        value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("audioChannel")
        intAdapter.toJson(writer, value_.audioChannel)
        writer.name("ban")
        intAdapter.toJson(writer, value_.ban)
        writer.name("dayGold")
        longAdapter.toJson(writer, value_.dayGold)
        writer.name("dayRank")
        intAdapter.toJson(writer, value_.dayRank)
        writer.endObject()
    }

    /**
     * Capacity 38 equals the length of the text appended.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(RoomCharmChanged)") }
}
