/*
 * Reads and writes BarrageInfo as a JSON object with the keys name, message and avatar, using one
 * String adapter for all three. fromJson collects each known key into a nullable local and skips
 * unknown keys. It builds the object only after the whole JSON object has been read. toJson writes
 * the three fields in a fixed order.
 */
package com.elronor.wego_core.frame.bean.barrage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarrageInfoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<BarrageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "message", "avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BarrageInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BarrageInfo {
        // Null here means the key has not been seen yet; a JSON null value throws unexpectedNull
        // instead of staying null.
        var name: String? = null
        var message: String? = null
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required: any key still missing after endObject throws missingProperty
        // naming it, because BarrageInfo has no defaults to fall back on. A repeated key keeps its
        // last value.
        return BarrageInfo(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
        )
    }

    /**
     * A null value throws NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, BarrageInfo: BarrageInfo?) {
        if (BarrageInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, BarrageInfo.name)
        writer.name("message")
        stringAdapter.toJson(writer, BarrageInfo.message)
        writer.name("avatar")
        stringAdapter.toJson(writer, BarrageInfo.avatar)
        writer.endObject()
    }
}
