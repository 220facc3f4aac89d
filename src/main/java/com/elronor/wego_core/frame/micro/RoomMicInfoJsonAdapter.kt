/*
 * Converts RoomMicInfo to and from a JSON object with four integer keys, using Moshi's streaming
 * reader and writer. fromJson matches each key name against the options table and decodes its
 * value with the one shared Int adapter into a local nullable holder. Only after the object closes
 * does it check that all four keys were seen, and then it builds the instance. toJson writes the
 * same four names in a fixed order, so its output reads back through fromJson.
 */
package com.elronor.wego_core.frame.micro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomMicInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMicInfo>() {
    /**
     * Index order here must match the when branches in fromJson: position is 0, posState 1,
     * micState 2 and micType 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "posState",
            "micState", "micType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "position")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(RoomMicInfo)") }

    override fun fromJson(reader: JsonReader): RoomMicInfo {
        var position: Int? = null
        var posState: Int? = null
        var micState: Int? = null
        var micType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and such keys and their values are
            // skipped so extra fields do not fail the parse; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, separately from an absent key, which
                    // is caught only after endObject.
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                }
                1 -> {
                    posState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posState", "posState", reader)
                }
                2 -> {
                    micState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("micState", "micState", reader)
                }
                3 -> {
                    micType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("micType", "micType", reader)
                }
            }
        }
        reader.endObject()
        return RoomMicInfo(
                position = position ?: throw Util.missingProperty("position", "position", reader),
                posState = posState ?: throw Util.missingProperty("posState", "posState", reader),
                micState = micState ?: throw Util.missingProperty("micState", "micState", reader),
                micType = micType ?: throw Util.missingProperty("micType", "micType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomMicInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("posState")
        intAdapter.toJson(writer, value_.posState)
        writer.name("micState")
        intAdapter.toJson(writer, value_.micState)
        writer.name("micType")
        intAdapter.toJson(writer, value_.micType)
        writer.endObject()
    }
}
