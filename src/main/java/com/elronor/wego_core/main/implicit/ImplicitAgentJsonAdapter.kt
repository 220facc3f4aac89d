/*
 * Converts ImplicitAgent to and from a JSON object that has a single uid field. On read it skips
 * unknown names, throws on a null uid and throws if uid never appears. On write it emits uid for
 * any non-null value.
 */
package com.elronor.wego_core.main.implicit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

 class ImplicitAgentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImplicitAgent>() {

    /**
     * Inside fromJson, selectName returns 0 for "uid" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "uid"
    )

    override fun fromJson(reader: JsonReader): ImplicitAgent {
        var uid: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the same key appears more than once, the last uid read wins.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // uid is still null here only when the object had no uid key, and missingProperty is then
        // thrown.
        return ImplicitAgent(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImplicitAgent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ImplicitAgent").append(')')
    }
}
