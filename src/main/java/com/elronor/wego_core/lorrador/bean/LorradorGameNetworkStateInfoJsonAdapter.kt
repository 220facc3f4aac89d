/*
 * Converts LorradorGameNetworkStateInfo to and from JSON through its "state" key. The state is a
 * required non-null Int with no default, so no bit mask or reflective constructor is needed:
 * reading fails outright if the value is null or the key is absent. Unknown keys are skipped, and
 * writing emits only "state".
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorGameNetworkStateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorradorGameNetworkStateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "state")

    override fun toString(): String = "GeneratedJsonAdapter(LorradorGameNetworkStateInfo)"

    override fun fromJson(reader: JsonReader): LorradorGameNetworkStateInfo {
        // Held as a nullable Int so that a missing key can be told apart from any real value,
        // including 0.
        var state: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // {"state":null} fails here with an unexpected-null error.
                    state = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} fails here with a missing-property error, since state has no default.
        return LorradorGameNetworkStateInfo(
                    state = state ?: throw Util.missingProperty("state", "state", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LorradorGameNetworkStateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        this.intAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
