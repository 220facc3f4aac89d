/*
 * Converts TabSwitchConfigure to and from JSON for Moshi while keeping the class defaults for keys
 * missing from the input. fromJson records in a bitmask which of the three keys appeared. When all
 * three appeared, it calls the normal constructor. Otherwise it calls the Kotlin default-arguments
 * constructor through reflection and caches that Constructor in a volatile field for later calls.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabSwitchConfigureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabSwitchConfigure>() {
    /**
     * Filled on the first parse that lacks a key. Because the field is volatile, other threads see
     * the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TabSwitchConfigure>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("ludoGameSwitch", "luckyGiftTabSwitch", "starlightTabSwitch")

    /**
     * One nullable delegate serves all three fields, so an explicit JSON null is kept as null
     * instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "ludoGameSwitch")

    override fun fromJson(reader: JsonReader): TabSwitchConfigure {
        reader.beginObject()
        var ludoGameSwitch: Int? = null
        var luckyGiftTabSwitch: Int? = null
        var starlightTabSwitch: Int? = null
        // Bits still set mark properties absent from the JSON, which take their default values
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ludoGameSwitch = nullableIntAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so that field stays null rather than
                    // taking its default of 1.
                    mask = mask and 1.inv()
                }

                1 -> {
                    luckyGiftTabSwitch = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    starlightTabSwitch = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, which means all three keys were present and no
        // defaults are needed.
        if (mask == -8) {
            return TabSwitchConfigure(
                    ludoGameSwitch = ludoGameSwitch,
                    luckyGiftTabSwitch = luckyGiftTabSwitch,
                    starlightTabSwitch = starlightTabSwitch
            )
        }
        // The default-arguments constructor takes the three values, then the mask as a primitive
        // int, then a marker argument.
        val localConstructor: Constructor<TabSwitchConfigure> = this.constructorRef
            ?: TabSwitchConfigure::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON with only ludoGameSwitch gives mask -2. Bits 1 and 2 stay set, so
        // luckyGiftTabSwitch and starlightTabSwitch get their default of 1 and the nulls passed
        // for them are ignored.
        return localConstructor.newInstance(ludoGameSwitch, luckyGiftTabSwitch, starlightTabSwitch, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: TabSwitchConfigure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ludoGameSwitch")
        nullableIntAdapter.toJson(writer, value_.ludoGameSwitch)
        writer.name("luckyGiftTabSwitch")
        nullableIntAdapter.toJson(writer, value_.luckyGiftTabSwitch)
        writer.name("starlightTabSwitch")
        nullableIntAdapter.toJson(writer, value_.starlightTabSwitch)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(TabSwitchConfigure)") }
}
