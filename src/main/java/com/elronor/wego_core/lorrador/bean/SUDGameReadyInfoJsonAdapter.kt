/*
 * Reads and writes SUDGameReadyInfo as a JSON object whose only known key is users, handing the
 * list to a Moshi adapter for List<LorradorUserInfo>. The single constructor argument is nullable
 * and the constructor is called with it directly, so no mask or reflective constructor is needed.
 * An absent key and an explicit null both produce users = null, and any other key is skipped with
 * its value.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SUDGameReadyInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SUDGameReadyInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    private val nullableListOfLorradorUserInfoAdapter: JsonAdapter<List<LorradorUserInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LorradorUserInfo::class.java),
        emptySet(), "users")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SUDGameReadyInfo").append(')') } 

    override fun fromJson(reader: JsonReader): SUDGameReadyInfo {
        var users: List<LorradorUserInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the users key appears more than once, each occurrence overwrites the
                    // previous value, so the last one wins.
                    users = nullableListOfLorradorUserInfoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SUDGameReadyInfo(
            users = users
        )
    }

    /**
     * A null users list still has its name passed to the writer, and the writer's null settings
     * decide what is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SUDGameReadyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        nullableListOfLorradorUserInfoAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
