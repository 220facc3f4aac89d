/*
 * Converts SvgaFace to and from a JSON object for Moshi. fromJson matches each key against a fixed
 * list of names and decodes its value with a shared delegate adapter for that type. It builds the
 * object only after the whole JSON object has been read, and all six fields are required and
 * non-null. toJson always writes all six keys in declaration order.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SvgaFaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SvgaFace>() {
    /**
     * The position of each name here is the case number in the when inside fromJson, so reordering
     * the names means reordering the cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createTime", "group", "id",
        "status", "url", "vggUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "createTime")

    /**
     * One int delegate decodes group, id and status. In the same way, the long and string
     * delegates cover the other fields of their type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "group")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): SvgaFace {
        // Null here means the key has not been seen yet, which lets a key missing from the JSON be
        // told apart from a value that was read.
        var createTime: Long? = null
        var group: Int? = null
        var id: Int? = null
        var status: Int? = null
        var url: String? = null
        var vggUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once rather than leaving the field
                // unset.
                0 -> createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                        "createTime", reader)

                1 -> group = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
                        reader)

                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)

                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)

                5 -> vggUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vggUrl",
                        "vggUrl", reader)

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the JSON and throws. If a key appears twice,
        // the last value wins.
        return SvgaFace(
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                group = group ?: throw Util.missingProperty("group", "group", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                vggUrl = vggUrl ?: throw Util.missingProperty("vggUrl", "vggUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SvgaFace?) {
        // Null input throws, so writing a nullable SvgaFace needs the nullSafe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("group")
        intAdapter.toJson(writer, value_.group)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("vggUrl")
        stringAdapter.toJson(writer, value_.vggUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(SvgaFace)") }
}
