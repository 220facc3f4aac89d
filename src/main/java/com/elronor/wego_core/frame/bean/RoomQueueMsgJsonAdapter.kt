/*
 * Reads and writes RoomQueueMsg JSON with Moshi, sharing one Long adapter between both uid fields.
 * fromJson matches keys against options, skips unknown keys, and clears one mask bit for each
 * field it finds. When all four fields appear, the primary constructor is called directly.
 * Otherwise the Kotlin default-arguments constructor is looked up once, cached, and given the mask
 * so that missing fields take their declared defaults. toJson always writes all four keys in a
 * fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomQueueMsgJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomQueueMsg>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid",
            "operatorUid",
            "micPosition",
            "inviteNick",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!, emptySet(),
            "uid",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!, emptySet(),
            "micPosition",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "inviteNick",
        )

    /**
     * Filled the first time the defaults constructor is needed; volatile so other threads see the
     * cached reference, and concurrent first calls each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomQueueMsg>? = null
    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(RoomQueueMsg).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RoomQueueMsg").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomQueueMsg {
        // Starts with all bits set; bits 0 to 3 stand for uid, operatorUid, micPosition and
        // inviteNick, and a bit still set means that field was not seen.
        var colonCount = -1
        var uid = 0L
        var operatorUid = 0L
        var micPosition = 0
        var inviteNickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for any field throws here rather than falling back to
                    // the default.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid", "uid", reader
                    )
                    colonCount = colonCount and 0xfffffffe.toInt()
                }

                1 -> {
                    operatorUid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "operatorUid", "operatorUid", reader
                    )
                    colonCount = colonCount and 0xfffffffd.toInt()
                }

                2 -> {
                    micPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "micPosition", "micPosition", reader
                    )
                    colonCount = colonCount and 0xfffffffb.toInt()
                }

                3 -> {
                    inviteNickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inviteNick", "inviteNick", reader
                    )
                    colonCount = colonCount and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every field came from JSON and
        // inviteNickName was assigned a non-null value, which is why the cast holds.
        if (colonCount == 0xfffffff0.toInt()) {
            return RoomQueueMsg(
                uid,
                operatorUid,
                micPosition,
                inviteNickName as String,
                )
        }
        // Example: JSON with only uid and inviteNick leaves the mask at 0xfffffff6, so the
        // constructor applies defaults for operatorUid and micPosition; micPosition becomes -2,
        // not the local 0.
        val localConstructorRef = constructorRef ?: RoomQueueMsg::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType!!,
            Long::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            DefaultConstructorMarker::class.java,
        ).also { constructorRef = it }
        // Last parameter: DefaultConstructorMarker = null
        return localConstructorRef.newInstance(
            uid,
            operatorUid,
            micPosition,
            inviteNickName,
            colonCount,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoomQueueMsg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("operatorUid")
        longAdapter.toJson(writer, value_.operatorUid)
        writer.name("micPosition")
        intAdapter.toJson(writer, value_.micPosition)
        writer.name("inviteNick")
        stringAdapter.toJson(writer, value_.inviteNick)
        writer.endObject()
    }
}
