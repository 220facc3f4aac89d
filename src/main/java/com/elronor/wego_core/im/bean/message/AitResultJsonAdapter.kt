/*
 * Converts AitResult to and from a JSON object with the keys aitAccount, aitNick and aitIndex.
 * toJson writes all three fields in that order. fromJson reads keys in any order, skips unknown
 * ones and records which fields appeared in a bit mask. It then calls either the plain constructor
 * or a reflective defaults constructor that fills in Kotlin defaults for the absent fields. That
 * constructor is looked up once and cached in constructorRef, and later parses reuse it.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AitResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AitResult>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aitAccount", "aitNick",
            "aitIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "aitAccount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "aitIndex")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AitResult>? = null

    override fun toJson(writer: JsonWriter, value_: AitResult?) {
        // Null input throws; callers that need null support must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("aitAccount")
        stringAdapter.toJson(writer, value_.aitAccount)
        writer.name("aitNick")
        stringAdapter.toJson(writer, value_.aitNick)
        writer.name("aitIndex")
        intAdapter.toJson(writer, value_.aitIndex)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AitResult {
        var aitAccount: String? = null
        var aitNick: String? = null
        // Placeholder only: if aitIndex is absent, its mask bit stays set and the constructor
        // default of -1 is used instead of this 0.
        var aitIndex: Int? = 0
        // Every bit starts set, and each field read clears its own bit: bit 0 for aitAccount, bit
        // 1 for aitNick and bit 2 for aitIndex.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an error naming the property, rather
                    // than replaced by the default.
                    aitAccount = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("aitAccount",
                            "aitAccount", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    aitNick = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("aitNick",
                            "aitNick", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    aitIndex = intAdapter.fromJson(reader) ?: throw Util.missingProperty("aitIndex",
                            "aitIndex", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when all three low bits are cleared, meaning every field was present.
        // Example: with only aitAccount in the JSON, mask0 ends as 0xfffffffe, so the defaults
        // path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return AitResult(
                aitAccount = aitAccount!!,
                aitNick = aitNick!!,
                aitIndex = aitIndex!!
            )
        } else {
            // The Kotlin defaults constructor takes the three values plus the mask and a marker.
            // Bits still set make it use "" or -1 for those fields.
            val localConstructor: Constructor<AitResult> = this.constructorRef ?:
                    AitResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(aitAccount, aitNick, aitIndex, mask0, null)
        }
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(AitResult)") }
}
