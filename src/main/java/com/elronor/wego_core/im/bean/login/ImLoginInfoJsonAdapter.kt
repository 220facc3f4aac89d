/*
 * Reads and writes ImLoginInfo as a JSON object whose only known key is "sockeid", and hands the
 * string value to a nullable String adapter.
 */
package com.elronor.wego_core.im.bean.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImLoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImLoginInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sockeid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "socketId")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ImLoginInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ImLoginInfo {
        var socketId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null stays null, and a missing key also leaves socketId null, so no key
                // is required.
                0 -> socketId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    // Any other key is skipped along with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ImLoginInfo(
            socketId = socketId
        )
    }

    override fun toJson(writer: JsonWriter, info: ImLoginInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sockeid")
        // The key is always written, and a null socketId is passed to the string adapter as it is.
        nullableStringAdapter.toJson(writer, info.socketId)
        writer.endObject()
    }
}
