/*
 * Converts LorradorCoordinateInfo to and from a JSON object with the keys "uid" and "position".
 * fromJson reads each key once, passes its value to the matching field adapter, keeps the result
 * in a local and builds the object after the closing brace; toJson writes both keys in that order.
 * The two field adapters are fetched from Moshi once, at construction, and reused on every call.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorCoordinateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LorradorCoordinateInfo>() {
    /**
     * selectName returns a key's index in this list, so the order must match the when branches:
     * "uid" is 0, "position" is 1 and any other key is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    private val lorradorPositionInfoAdapter: JsonAdapter<LorradorPositionInfo> =
            moshi.adapter(LorradorPositionInfo::class.java, emptySet(), "position")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(LorradorCoordinateInfo)")
    }

    override fun fromJson(reader: JsonReader): LorradorCoordinateInfo {
        var uid: String? = null
        var position: LorradorPositionInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid",
                                reader)

                1 -> position = lorradorPositionInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position",
                                "position", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here; for example, {"uid":"a"} leaves position null and
        // throws a missing-property error that names it.
        return LorradorCoordinateInfo(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                position = position ?: throw Util.missingProperty("position", "position",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LorradorCoordinateInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("position")
        lorradorPositionInfoAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
