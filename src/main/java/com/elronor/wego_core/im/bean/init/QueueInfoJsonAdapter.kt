/*
 * Converts QueueInfo to and from a JSON object with the keys key and value, using Moshi's Int
 * adapter and a RoomQueueInfo adapter. Both fields are required and non-null, so there is no
 * default mask or reflective constructor. fromJson reads the keys in any order and then calls the
 * constructor directly.
 */
package com.elronor.wego_core.im.bean.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elronor.wego_core.frame.micro.RoomQueueInfo

@Suppress("ReplaceArrayOfWithLiteral", "unused")
class QueueInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QueueInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key",
            "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "key")

    private val roomQueueInfoAdapter: JsonAdapter<RoomQueueInfo> = moshi.adapter(RoomQueueInfo::class.java, emptySet(), "value")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("QueueInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): QueueInfo {
        var key: Int? = null
        var value_: RoomQueueInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for key throws unexpectedNull instead of leaving key unset.
                    key = intAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key",
                            reader)
                }
                1 -> {
                    value_ = roomQueueInfoAdapter.fromJson(reader) ?: throw unexpectedNull("value__",
                            "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here; if a key appears twice, the
        // last value read wins.
        return QueueInfo(
                key = key ?: throw missingProperty("key", "key", reader),
                value = value_ ?: throw missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QueueInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes key before value, whatever order the input had.
        writer.beginObject()
        writer.name("key")
        intAdapter.toJson(writer, value.key)
        writer.name("value")
        roomQueueInfoAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
