/*
 * Reads and writes LorradorFaceReportInfo as a JSON object with the keys "faceId", "uid" and
 * "resultIndexes". fromJson collects each matched value into a nullable local and skips keys it
 * does not know. After the closing brace it requires faceId and uid but lets resultIndexes stay
 * null. toJson emits the three keys in that order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorFaceReportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LorradorFaceReportInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("faceId", "uid", "resultIndexes")

    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter, so faceId must be a JSON number;
     * a JSON null is rejected by the check below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "faceId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "resultIndexes")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(LorradorFaceReportInfo)")
    }

    override fun fromJson(reader: JsonReader): LorradorFaceReportInfo {
        var faceId: Int? = null
        var uid: Long? = null
        var resultIndexes: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> faceId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("faceId", "faceId",
                                reader)

                1 -> uid = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "uid",
                                reader)

                // There is no null check here: a JSON null and an absent key both leave
                // resultIndexes null, which the constructor accepts.
                2 -> resultIndexes = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the key and skipValue drops the whole
                    // value, nested objects included, so the next hasNext starts at a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LorradorFaceReportInfo(
                faceId = faceId ?: throw Util.missingProperty("faceId", "faceId", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                resultIndexes = resultIndexes
        )
    }

    override fun toJson(writer: JsonWriter, value: LorradorFaceReportInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("faceId")
        intAdapter.toJson(writer, value.faceId)
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("resultIndexes")
        nullableStringAdapter.toJson(writer, value.resultIndexes)
        writer.endObject()
    }
}
