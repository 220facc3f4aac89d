/*
 * Converts LorradorGameErrInfo to and from JSON through its single "msg" key, delegating the
 * string to a nullable String adapter and skipping unknown keys. A bit mask tracks whether "msg"
 * appeared, so a missing key and an explicit null produce different results. Writing always emits
 * "msg", as JSON null when the message is null.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LorradorGameErrInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorradorGameErrInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "msg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    @Volatile
    private var constructorRef: Constructor<LorradorGameErrInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LorradorGameErrInfo)"

    override fun fromJson(reader: JsonReader): LorradorGameErrInfo {
        var msg: String? = null
        // Bit 0 stays set until "msg" is read, meaning msg should fall back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    msg = this.nullableStringAdapter.fromJson(reader)
                    // From here on msg is treated as given, so {"msg":null} yields msg = null, not
                    // the default.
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
        // Example: {"msg":"x"} clears bit 0 and builds the object directly with "x"; {} keeps
        // mask0 at -1 and goes through the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LorradorGameErrInfo(
                        msg)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LorradorGameErrInfo> = this.constructorRef ?:
                    LorradorGameErrInfo::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Because bit 0 is still set, the null passed for msg is replaced by the declared
            // default, the empty string.
            return localConstructor.newInstance(
                        msg,
                        mask0,
                        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LorradorGameErrInfo?) {
        if (value_ == null) {
            // Rejects a null value instead of writing JSON null; wrap the adapter with nullSafe
            // for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
