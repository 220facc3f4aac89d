/*
 * Converts between JSON objects and LorradorPlayerClickInfo for Moshi, reading only "uid" and
 * skipping unknown keys. Because uid is a non-null Long, reading throws if the value is null or
 * the key is absent. Writing emits the single key.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorPlayerClickInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LorradorPlayerClickInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "uid")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(LorradorPlayerClickInfo)") }

    override fun fromJson(reader: JsonReader): LorradorPlayerClickInfo {
        // Kept nullable so that "not yet seen" can be told apart from a real value at the end of
        // the object.
        var uid: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here as unexpectedNull, separately from a
                // missing key; if uid repeats, the last value wins.
                0 -> uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so an absent uid is reported as
        // missingProperty.
        return LorradorPlayerClickInfo(uid = uid ?: throw Util.missingProperty("uid", "uid", reader))
    }

    override fun toJson(writer: JsonWriter, info: LorradorPlayerClickInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, info.uid)
        writer.endObject()
    }
}
