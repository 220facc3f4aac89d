/*
 * Reads and writes BallisticInfo as a JSON object with the keys time, state and topMargin.
 * fromJson matches each key through options, decodes it with the adapter for its type and records
 * which keys it saw in a bit mask. That mask then picks either the plain constructor or a
 * reflective one that fills in the data class defaults. toJson always writes all three fields in a
 * fixed order.
 */
package com.elronor.wego_core.frame.bean.barrage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BallisticInfoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<BallisticInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "state", "topMargin")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "state")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "topMargin")

    /**
     * Holds the defaults constructor once it has been found, so later objects with missing keys
     * skip the reflective lookup. Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BallisticInfo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BallisticInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BallisticInfo {
        var time = 0L
        var state = false
        var topMargin = 0
        // Starts with every bit set, and each key read clears its own bit (time is bit 0, state is
        // bit 1, topMargin is bit 2), so a bit that is still set means that field was absent. A
        // repeated key overwrites the value and clears the same bit again.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    topMargin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topMargin", "topMargin", reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys outside options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Clearing all three bits leaves 0xfffffff8. With only time present the mask is
        // 0xfffffffe, so the else branch runs and state and topMargin take their defaults, false
        // and 0. A missing time takes the current clock time rather than 0.
        return if (mask1 == 0xfffffff8.toInt()) {
            BallisticInfo(
                    time = time,
                    state = state,
                    topMargin = topMargin
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor
            val localConstructor: Constructor<BallisticInfo> = this.constructorRef
                    ?: BallisticInfo::class.java.getDeclaredConstructor(
                            java.lang.Long.TYPE,
                            java.lang.Boolean.TYPE,
                            java.lang.Integer.TYPE,
                            java.lang.Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor
                    .newInstance(
                            time,
                            state,
                            topMargin,
                            mask1,
                            null
                    )
        }
    }

    /**
     * A null value throws NullPointerException instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, BallisticInfo: BallisticInfo?) {
        if (BallisticInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, BallisticInfo.time)
        writer.name("state")
        booleanAdapter.toJson(writer, BallisticInfo.state)
        writer.name("topMargin")
        intAdapter.toJson(writer, BallisticInfo.topMargin)
        writer.endObject()
    }

}
