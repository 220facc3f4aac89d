/*
 * Converts RoomTip to and from a JSON object with the keys uid, nick, targetUid and targetNick.
 * One nullable Long adapter and one nullable String adapter are built from Moshi and shared by two
 * fields each. fromJson accepts explicit JSON nulls for every key and tracks the keys it read in a
 * bit mask. When the mask shows all four were read, it calls the constructor directly. Otherwise
 * it calls the cached synthetic defaults constructor through reflection. toJson writes every key,
 * including null values.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomTipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomTip>() {
    /**
     * The index that selectName returns for a key is its position in this list, and it must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "nick", "targetUid",
            "targetNick")

    /**
     * The boxed Long type is used so that a JSON null can be read as a Kotlin null rather than
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nick")

    /**
     * Volatile so that a constructor cached after the first partial read can be reused by other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<RoomTip>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("RoomTip")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RoomTip {
        var uid: Long? = null
        var nick: String? = null
        var targetUid: Long? = null
        var targetNick: String? = null
        // Bit 0 marks uid, bit 1 nick, bit 2 targetUid, bit 3 targetNick; a bit is cleared once
        // its key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as present and overrides the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    targetUid = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    targetNick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // For example, a payload with only uid and nick leaves mask 0xfffffff3, which sends
        // construction through the defaults constructor for targetUid and targetNick.
        return if (mask0 == 0xfffffff0.toInt()) {
            RoomTip(
                uid = uid,
                nick = nick,
                targetUid = targetUid,
                targetNick = targetNick
            )
        } else {
            // Boxed Long types here match the nullable constructor parameters; the mask selects
            // which defaults to apply, and the marker argument is null.
            val localConstructor: Constructor<RoomTip> = this.constructorRef ?: RoomTip::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                uid,
                nick,
                targetUid,
                targetNick,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomTip?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableLongAdapter.toJson(writer, value.uid)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value.nick)
        writer.name("targetUid")
        nullableLongAdapter.toJson(writer, value.targetUid)
        writer.name("targetNick")
        nullableStringAdapter.toJson(writer, value.targetNick)
        writer.endObject()
    }
}
