/*
 * Converts LogResult to and from a JSON object with the keys "day" and "logId", using Moshi's Int
 * and Long adapters for the values. fromJson gathers each field into a nullable local while
 * walking the object, then checks that both were seen before building the result, and toJson
 * writes both keys in a fixed order.
 */
package com.elronor.wego_core.im.bean.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogResultJsonAdapter(moshi: Moshi) : JsonAdapter<LogResult>() {

    /**
     * The index order here sets what selectName returns: 0 for "day", 1 for "logId" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "logId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "day")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "logId")

    /**
     * A capacity of 31 matches the length of the finished text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LogResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LogResult {
        var day: Int? = null
        var logId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = intAdapter.fromJson(reader)
                    // A JSON null under a present key fails here, apart from the absent-key check
                    // after the loop.
                    if (day == null) {
                        throw unexpectedNull("day", "day", reader)
                    }
                }
                1 -> {
                    logId = longAdapter.fromJson(reader)
                    if (logId == null) {
                        throw unexpectedNull("logId", "logId", reader)
                    }
                }
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields are required: {"day":3} on its own throws for the missing logId.
        if (day == null) {
            throw missingProperty("day", "day", reader)
        }
        if (logId == null) {
            throw missingProperty("logId", "logId", reader)
        }

        return LogResult(day, logId)
    }

    override fun toJson(writer: JsonWriter, result: LogResult?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, result.day)
        writer.name("logId")
        longAdapter.toJson(writer, result.logId)

        writer.endObject()
    }
}
