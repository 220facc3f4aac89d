/*
 * Converts LorradorGameEndedInfo to and from JSON, mapping the Kotlin property users to the JSON
 * key "usersDTOS". Reading walks the object once, delegates the map to a Moshi adapter for
 * Map<Int, LorradorUserInfo>, and skips every other key. A bit mask records whether the key was
 * present, which decides how the object is built. Writing always emits "usersDTOS", as JSON null
 * when users is null.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LorradorGameEndedInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorradorGameEndedInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "usersDTOS")

    private val nullableMapOfIntLorradorUserInfoAdapter: JsonAdapter<Map<Int, LorradorUserInfo>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Int::class.javaObjectType, LorradorUserInfo::class.java),
            emptySet(), "users")

    @Volatile
    private var constructorRef: Constructor<LorradorGameEndedInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LorradorGameEndedInfo)"

    override fun fromJson(reader: JsonReader): LorradorGameEndedInfo {
        var users: Map<Int, LorradorUserInfo>? = null
        // Bit 0 set means users was not seen and should take its constructor default; -1 starts
        // with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    users = this.nullableMapOfIntLorradorUserInfoAdapter.fromJson(reader)
                    // Clearing bit 0 marks users as supplied even when the JSON value was null, so
                    // an explicit null is kept rather than replaced by the default.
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
        // Example: {"usersDTOS":{}} leaves mask0 at 0xfffffffe and takes this direct path, while
        // {} leaves it at -1 and takes the reflective path below.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LorradorGameEndedInfo(
                        users)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LorradorGameEndedInfo> = this.constructorRef ?:
                    LorradorGameEndedInfo::class.java.getDeclaredConstructor(Map::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With mask0 = -1, the constructor ignores the null passed for users and applies the
            // declared default.
            return localConstructor.newInstance(
                        users,
                        mask0,
                        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LorradorGameEndedInfo?) {
        if (value_ == null) {
            // A null argument is rejected here; callers that need to write null must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usersDTOS")
        this.nullableMapOfIntLorradorUserInfoAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
