/*
 * Reads and writes UserBlocked as a JSON object with one uuid string, skipping any other names and
 * failing when uuid is null or absent.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserBlockedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserBlocked>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(UserBlocked)") }
    }

    override fun fromJson(reader: JsonReader): UserBlocked? {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is reported here as a JsonDataException naming uuid; a
                    // repeated uuid key keeps the last value read.
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw unexpectedNull("uuid", "uuid", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without any uuid key throws missingProperty instead of
        // building a UserBlocked.
        return UserBlocked(
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBlocked?) {
        // Throws for a null value rather than writing JSON null; wrapping with nullSafe handles
        // that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
