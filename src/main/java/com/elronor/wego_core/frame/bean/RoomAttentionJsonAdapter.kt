/*
 * Converts RoomAttention to and from a JSON object with the keys isShowShare, isAttention and
 * operateUid, using Moshi adapters for the boolean and long values. fromJson records in a bit mask
 * which of the three keys arrived. When all three are present it calls the plain constructor.
 * Otherwise it passes the mask to Kotlin's synthetic default-argument constructor, which is found
 * once by reflection and then cached. toJson writes all three keys in a fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomAttentionJsonAdapter(moshi: Moshi) : JsonAdapter<RoomAttention>() {

    /**
     * The key order here fixes the index selectName returns, and so the case numbers and mask bits
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isShowShare", "isAttention", "operateUid"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isShowShare")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "operateUid")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; if two threads
     * race on the first lookup, each finds an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoomAttention>? = null

    override fun fromJson(reader: JsonReader): RoomAttention? {
        var isShowShare = false
        var isAttention = false
        var operateUid = 0L
        // Each bit is cleared when its property is read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isShowShare = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowShare", "isShowShare", reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    isAttention = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAttention", "isAttention", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    operateUid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operateUid", "operateUid", reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask == -8) {
            // Clearing bits 0, 1 and 2 of -1 (all ones) leaves binary ...11111000, which is -8.
            return RoomAttention(isShowShare, isAttention, operateUid)
        }
        // Otherwise the synthetic constructor fills in the defaults for the unset bits
        val localConstructorRef = constructorRef ?: RoomAttention::class.java.getDeclaredConstructor(
            Boolean::class.java, Boolean::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }
        // The trailing null fills the marker parameter. A set bit in mask, for example bit 1 when
        // isAttention was missing, makes the constructor use that property's default instead of
        // the false passed here.
        val result = localConstructorRef.newInstance(isShowShare, isAttention, operateUid, mask, null)
        
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RoomAttention?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("isShowShare")
        booleanAdapter.toJson(writer, value_.isShowShare)
        writer.name("isAttention")
        booleanAdapter.toJson(writer, value_.isAttention)
        writer.name("operateUid")
        longAdapter.toJson(writer, value_.operateUid)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("RoomAttention").append(')') }
}
