/*
 * Reads and writes SplashComponent as a JSON object with one pict key through Moshi's nullable
 * string adapter, skipping any other key.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SplashComponentJsonAdapter(moshi: Moshi) : JsonAdapter<SplashComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pict")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pict")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(SplashComponent)")
    }

    /**
     * No field has a default or is required, so a missing pict key and an explicit null both give
     * null, and an object with only unknown keys still succeeds.
     */
    override fun fromJson(reader: JsonReader): SplashComponent {
        var pict: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> pict = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SplashComponent(
            pict = pict
        )
    }

    override fun toJson(writer: JsonWriter, value_: SplashComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The pict key is always written, but a null value appears only if the writer serializes
        // nulls.
        writer.name("pict")
        nullableStringAdapter.toJson(writer, value_.pict)
        writer.endObject()
    }
}
