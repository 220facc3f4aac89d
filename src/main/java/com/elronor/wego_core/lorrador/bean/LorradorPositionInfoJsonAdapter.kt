/*
 * Converts between JSON objects and LorradorPositionInfo for Moshi. The keys x, y, width and
 * height are accepted in any order, and unknown keys are skipped. One Double adapter serves all
 * four fields. Reading fails on any null value or missing key; writing emits the four keys in
 * fixed order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorPositionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LorradorPositionInfo>() {
    /**
     * Indices 0 to 3 here must match the when cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "width", "height")

    /**
     * A single adapter is reused for all four fields; "x" is only the field name passed to Moshi
     * for this lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "x")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(LorradorPositionInfo)") }

    override fun fromJson(reader: JsonReader): LorradorPositionInfo {
        // All four locals stay nullable so presence can be checked after the object ends.
        var x: Double? = null
        var y: Double? = null
        var width: Double? = null
        var height: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws unexpectedNull immediately, naming that field.
                0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)

                1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)

                2 -> width = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

                3 -> height = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so the first absent one is reported: for
        // {"x":1,"y":2}, the error names width.
        return LorradorPositionInfo(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, info: LorradorPositionInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, info.x)
        writer.name("y")
        doubleAdapter.toJson(writer, info.y)
        writer.name("width")
        doubleAdapter.toJson(writer, info.width)
        writer.name("height")
        doubleAdapter.toJson(writer, info.height)
        writer.endObject()
    }
}
