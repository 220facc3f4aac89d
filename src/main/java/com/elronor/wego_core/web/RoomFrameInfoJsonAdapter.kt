/*
 * Moshi adapter that converts RoomFrameInfo to and from a JSON object with roomUid and roomType
 * keys. Both constructor parameters are nullable and have no defaults, so fromJson starts each one
 * at null. A missing key and an explicit JSON null therefore both give null, and the constructor
 * is called directly.
 */
package com.elronor.wego_core.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.frame.bean.RoomType

class RoomFrameInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomFrameInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roomUid", "roomType")

    /**
     * Uses the boxed Long type so that roomUid accepts JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "roomUid")

    private val nullableRoomTypeAdapter: JsonAdapter<RoomType?> = moshi.adapter(RoomType::class.java,
            emptySet(), "roomType")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RoomFrameInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomFrameInfo {
        var roomUid: Long? = null
        var roomType: RoomType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> roomUid = this.nullableLongAdapter.fromJson(reader)
                1 -> roomType = this.nullableRoomTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomFrameInfo(roomUid, roomType)
    }

    override fun toJson(writer: JsonWriter, value_: RoomFrameInfo?) {
        // Rejects a null value; wrap the adapter in nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roomUid")
        this.nullableLongAdapter.toJson(writer, value_.roomUid)
        writer.name("roomType")
        this.nullableRoomTypeAdapter.toJson(writer, value_.roomType)
        writer.endObject()
    }
}
