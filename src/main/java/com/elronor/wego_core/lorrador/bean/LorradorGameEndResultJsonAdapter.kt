/*
 * Reads and writes LorradorGameEndResult as a JSON object with the keys "uid", "rank" and
 * "isEscaped", all three required. fromJson keeps each matched value in a nullable local, so a key
 * sent as null and a key never sent fail at different points. It then builds the result once the
 * object closes. toJson writes the keys in the same order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorGameEndResultJsonAdapter(moshi: Moshi) : JsonAdapter<LorradorGameEndResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "rank", "isEscaped")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    /**
     * One adapter serves both rank and isEscaped; the field name given here only labels lookup
     * error messages and does not set the JSON keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "rank")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(LorradorGameEndResult)")
    }

    override fun fromJson(reader: JsonReader): LorradorGameEndResult {
        var uid: String? = null
        var rank: Int? = null
        var isEscaped: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid",
                                reader)

                1 -> rank = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rank", "rank",
                                reader)

                // isEscaped is read as a number, so the int adapter rejects a JSON true or false
                // rather than converting it.
                2 -> isEscaped = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEscaped", "isEscaped",
                                reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps only its last value, because each branch above overwrites the
        // local.
        return LorradorGameEndResult(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
                isEscaped = isEscaped ?: throw Util.missingProperty("isEscaped", "isEscaped",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LorradorGameEndResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("isEscaped")
        intAdapter.toJson(writer, value.isEscaped)
        writer.endObject()
    }
}
