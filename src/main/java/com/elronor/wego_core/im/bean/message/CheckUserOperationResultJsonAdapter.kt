/*
 * Converts CheckUserOperationResult to and from a JSON object with a single wealthLevel key.
 * Because the field is nullable, an explicit JSON null is accepted and kept as null. An absent key
 * leaves the mask bit set, so the reflective defaults constructor supplies 0. That constructor is
 * cached in constructorRef after the first such parse.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CheckUserOperationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckUserOperationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("wealthLevel")

    /**
     * Uses the boxed Int type so that null can be read and written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "wealthLevel")

    @Volatile
    private var constructorRef: Constructor<CheckUserOperationResult>? = null

    override fun toJson(writer: JsonWriter, value_: CheckUserOperationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("wealthLevel")
        // A null wealthLevel is handed to the adapter, not skipped.
        nullableIntAdapter.toJson(writer, value_.wealthLevel)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CheckUserOperationResult {
        var wealthLevel: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No missing-property check here: {"wealthLevel":null} yields null, while a
                    // missing key yields the default of 0.
                    wealthLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means the key was present, even with a null value, so the value read is
        // passed through as is.
        if (mask0 == 0xfffffffe.toInt()) {
            return CheckUserOperationResult(wealthLevel)
        } else {
            // The parameter types are the boxed Int, the int mask and the defaults marker,
            // matching the values passed to newInstance below.
            val localConstructor: Constructor<CheckUserOperationResult> = this.constructorRef ?:
                    CheckUserOperationResult::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(wealthLevel, mask0, null)
        }
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(CheckUserOperationResult)") }
}
