/*
 * Reads a JSON object with the keys top3Avatars and type into a RightRank, and writes one back,
 * using Moshi's list-of-string and nullable-int adapters for the two values. While reading,
 * fromJson records in a bit mask which keys appeared. When both appeared it calls the two-argument
 * constructor; otherwise it calls a reflective constructor that receives the mask, looked up once
 * and kept in a volatile field. toJson writes both keys in a fixed order.
 */
package com.elronor.wego_core.main.live

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class RightRankJsonAdapter(moshi: Moshi) : JsonAdapter<RightRank>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is top3Avatars and 1 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("top3Avatars", "type")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "top3Avatars")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<RightRank>? = null

    override fun toString(): String = CommonHelpers.buildAndLog(31, "GeneratedJsonAdapter(RightRank)", "toString(...)")

    override fun fromJson(reader: JsonReader): RightRank {
        var top3Avatars: List<String>? = null
        var type: Int? = null
        // All bits start set, and each key read clears its own bit (bit 0 for top3Avatars, bit 1
        // for type); a bit still set tells the mask-taking constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null is passed on rather
                    // than replaced by the constructor's default.
                    top3Avatars = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both keys seen leaves bits 0 and 1 cleared; if only type arrived the mask is 0xfffffffd,
        // bit 0 stays set, and the else branch lets top3Avatars default.
        if (mask0 == 0xfffffffc.toInt()) {
            return RightRank(top3Avatars, type)
        } else {
            val localConstructor = this.constructorRef
                    ?: RightRank::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(top3Avatars,
                      type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RightRank?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top3Avatars")
        nullableListOfStringAdapter.toJson(writer, value.top3Avatars)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
