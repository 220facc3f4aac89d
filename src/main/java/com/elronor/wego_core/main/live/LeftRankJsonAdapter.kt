/*
 * Converts LeftRank to and from JSON with Moshi, passing each property to a nested adapter for
 * List<String>? or Int?. fromJson records in a bit mask which keys appeared. It then builds the
 * object either through the normal constructor or, when a key was absent, through Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches. toJson writes both
 * properties in a fixed order and rejects a null root value.
 */
package com.elronor.wego_core.main.live

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LeftRankJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeftRank>() {
    private val options: JsonReader.Options = JsonReader.Options.of("top3Avatars", "type")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "top3Avatars",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "type",
        )

    @Volatile
    private var constructorRef: Constructor<LeftRank>? = null

    override fun toString(): String =
        CommonHelpers.buildAndLog(30, "GeneratedJsonAdapter(LeftRank)", "toString(...)")

    override fun fromJson(reader: JsonReader): LeftRank {
        var top3Avatars: List<String>? = null
        var type: Int? = null
        // Starts with every bit set. Bit 0 is cleared once top3Avatars is read and bit 1 once type
        // is read, even when the JSON value is null, so a bit that stays set means the key was
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys make selectName return -1, and both the name and its value are
                    // skipped so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    top3Avatars = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both bits were cleared, so the plain constructor is enough. For
        // example, a body holding only "type" gives 0xFFFFFFFD and takes the reflective path.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return LeftRank(
                top3Avatars = top3Avatars,
                type = type,
            )
        } else {
            // The synthetic constructor takes both arguments, the int mask and a marker, and each
            // set bit makes it use that parameter's declared default. It is kept in a volatile
            // field so later calls skip the lookup.
            val localConstructor = this.constructorRef ?: LeftRank::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                top3Avatars,
                type,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeftRank?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("top3Avatars")
        nullableListOfStringAdapter.toJson(writer, value_.top3Avatars)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
