/*
 * Reads and writes RoomValue as a JSON object with roomUid and type, passing the values to Moshi's
 * long adapter and to whatever adapter Moshi resolves for RoomType. Both keys are required. An
 * explicit null fails at once, and an absent key fails only after the whole object has been read.
 */
package com.elronor.wego_core.main.live

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.frame.bean.RoomType
import com.squareup.moshi.internal.Util

class RoomValueJsonAdapter(moshi: Moshi) : JsonAdapter<RoomValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roomUid", "type")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "roomUid")

    private val roomTypeAdapter: JsonAdapter<RoomType> =
            moshi.adapter(RoomType::class.java, emptySet(), "type")

    override fun toString(): String = CommonHelpers.buildAndLog(31, "GeneratedJsonAdapter(RoomValue)", "toString(...)")

    override fun fromJson(reader: JsonReader): RoomValue {
        var roomUid: Long? = null
        var type: RoomType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for keys outside options, and those are skipped along with their
            // value; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roomUid = longAdapter.fromJson(reader)
                    if (roomUid == null) {
                        // The property is a non-null Long, so a JSON null is rejected here rather
                        // than stored.
                        throw Util.unexpectedNull("roomUid", "roomUid", reader)
                    }
                }
                1 -> {
                    type = roomTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A local is still null at this point only when its key never appeared, and that case is
        // reported as a missing property.
        return RoomValue(
                roomUid = roomUid ?: throw Util.missingProperty("roomUid", "roomUid", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: RoomValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomUid")
        longAdapter.toJson(writer, value.roomUid)
        writer.name("type")
        roomTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
