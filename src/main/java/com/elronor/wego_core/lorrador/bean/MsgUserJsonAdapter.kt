/*
 * Reads and writes MsgUser as a flat JSON object with the keys name, uid and color. Each of the
 * three keys is required. fromJson throws unexpectedNull when a key carries JSON null, and throws
 * missingProperty once the object closes if a key never appeared. Unknown keys are skipped. A
 * single String adapter serves all three fields, and toJson writes them in that same order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class MsgUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsgUser>() {
    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson, so reordering the names
     * requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uid", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(MsgUser)") }

    override fun fromJson(reader: JsonReader): MsgUser {
        var name: String? = null
        var uid: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                2 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run name, then uid, then color, so only the first absent key is
        // reported. For example, an input of {"color":"red"} fails on "name".
        return MsgUser(name ?: throw Util.missingProperty("name", "name", reader), uid
                ?: throw Util.missingProperty("uid", "uid", reader), color
                ?: throw Util.missingProperty("color", "color", reader))
    }

    override fun toJson(writer: JsonWriter, value: MsgUser?) {
        if (value == null) {
            // Writing a null MsgUser requires wrapping this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)

        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
