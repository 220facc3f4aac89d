/*
 * Converts a RoomBomb to and from a JSON object with Moshi. fromJson accepts the object's names in
 * any order and matches each one against the options table. It hands each value to one of three
 * shared primitive adapters. All seven fields are required and non-null: a null value fails as
 * soon as it is read, and an absent one fails after the object closes. toJson writes the seven
 * fields back in a fixed order. The options and adapters are built once per instance and only read
 * afterwards, so one instance serves repeated calls.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RoomBombJsonAdapter(moshi: Moshi) : JsonAdapter<RoomBomb>() {

    /**
     * selectName reports names by their position in this list, so blastGrade is index 0 and uid is
     * index 6, matching the branches of the when in fromJson. Reordering this list without
     * renumbering those branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of(
            "blastGrade",
            "rocketGrade",
            "rocketTime",
            "rocketWater",
            "roomId",
            "showEgg",
            "uid"
    )

    /**
     * One Int adapter serves blastGrade, rocketGrade and rocketTime; the name passed is just that
     * of the first of them.
     */
    private val intAdapter = moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "blastGrade"
    )

    /**
     * Shared by the three Long fields rocketWater, roomId and uid.
     */
    private val longAdapter = moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "rocketWater"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "showEgg"
    )

    /**
     * If a name appears twice in the input, the later value overwrites the earlier one, because
     * each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): RoomBomb {
        // Each local starts as null to mean not yet seen, which lets the checks after endObject
        // tell a missing name from a present one.
        var blastGrade: Int? = null
        var rocketGrade: Int? = null
        var rocketTime: Int? = null
        var rocketWater: Long? = null
        var roomId: Long? = null
        var showEgg: Boolean? = null
        var uid: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a name not in options; such names
            // are skipped below, so unknown keys never make parsing fail.
            when (reader.selectName(options)) {
                0 -> {
                    blastGrade = intAdapter.fromJson(reader)
                    // A null result for a required field is rejected here, with the property name
                    // and the reader's position, rather than later as a missing property.
                    if (blastGrade == null) {
                        throw unexpectedNull(
                                "blastGrade",
                                "blastGrade",
                                reader
                        )
                    }
                }

                1 -> {
                    rocketGrade = intAdapter.fromJson(reader)
                    if (rocketGrade == null) {
                        throw unexpectedNull(
                                "rocketGrade",
                                "rocketGrade",
                                reader
                        )
                    }
                }

                2 -> {
                    rocketTime = intAdapter.fromJson(reader)
                    if (rocketTime == null) {
                        throw unexpectedNull(
                                "rocketTime",
                                "rocketTime",
                                reader
                        )
                    }
                }

                3 -> {
                    rocketWater = longAdapter.fromJson(reader)
                    if (rocketWater == null) {
                        throw unexpectedNull(
                                "rocketWater",
                                "rocketWater",
                                reader
                        )
                    }
                }

                4 -> {
                    roomId = longAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw unexpectedNull(
                                "roomId",
                                "roomId",
                                reader
                        )
                    }
                }

                5 -> {
                    showEgg = booleanAdapter.fromJson(reader)
                    if (showEgg == null) {
                        throw unexpectedNull(
                                "showEgg",
                                "showEgg",
                                reader
                        )
                    }
                }

                6 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        throw unexpectedNull(
                                "uid",
                                "uid",
                                reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName discards the unmatched name and skipValue
                    // consumes its whole value, including nested objects or arrays, so the next
                    // hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        // After the object closes, any local still null was never present. The first one found, in
        // declaration order, raises missingProperty, so only that field is reported even when
        // several are absent.
        reader.endObject()
        if (blastGrade == null) {
            throw missingProperty(
                    "blastGrade",
                    "blastGrade",
                    reader
            )
        }
        if (rocketGrade == null) {
            throw missingProperty(
                    "rocketGrade",
                    "rocketGrade",
                    reader
            )
        }
        if (rocketTime == null) {
            throw missingProperty(
                    "rocketTime",
                    "rocketTime",
                    reader
            )
        }
        if (rocketWater == null) {
            throw missingProperty(
                    "rocketWater",
                    "rocketWater",
                    reader
            )
        }
        if (roomId == null) {
            throw missingProperty(
                    "roomId",
                    "roomId",
                    reader
            )
        }
        if (showEgg == null) {
            throw missingProperty(
                    "showEgg",
                    "showEgg",
                    reader
            )
        }
        if (uid == null) {
            throw missingProperty(
                    "uid",
                    "uid",
                    reader
            )
        }
        // Every local is smart-cast to non-null by the checks above, so the constructor receives
        // plain values.
        return RoomBomb(
                blastGrade = blastGrade,
                rocketGrade = rocketGrade,
                rocketTime = rocketTime,
                rocketWater = rocketWater,
                roomId = roomId,
                showEgg = showEgg,
                uid = uid
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomBomb?) {
        // Writing a null RoomBomb fails immediately, before anything reaches the writer.
        value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Fields are written in a fixed order, independent of the input order, using the same
        // shared adapters as reading.
        writer.beginObject()
        writer.name("blastGrade")
        intAdapter.toJson(writer, value_.blastGrade)
        writer.name("rocketGrade")
        intAdapter.toJson(writer, value_.rocketGrade)
        writer.name("rocketTime")
        intAdapter.toJson(writer, value_.rocketTime)
        writer.name("rocketWater")
        longAdapter.toJson(writer, value_.rocketWater)
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("showEgg")
        booleanAdapter.toJson(writer, value_.showEgg)
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the length of the text appended.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(RoomBomb)") }
}
