/*
 * Converts ListTitle to and from JSON through Moshi, handing strings, nullable ints and the
 * ListTitleType enum to nested adapters that are shared by properties of the same type. fromJson
 * accepts keys in any order, skips unknown ones and uses a mask to track which of the defaulted
 * properties appeared. It then calls the constructor directly or, when a default is needed, a
 * synthetic constructor it finds by reflection and caches. toJson writes all six properties in
 * declaration order.
 */
package com.elronor.wego_core.main.live

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListTitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListTitle>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "leftText",
            "rightText",
            "leftIcon",
            "rightIcon",
            "listTitleType",
            "rightTextBackGround",
        )

    /**
     * The last argument names a property for Moshi's messages only, and this one adapter also
     * serves rightText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "leftText",
        )

    /**
     * This adapter is reused for leftIcon, rightIcon and rightTextBackGround.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "leftIcon",
        )

    private val listTitleTypeAdapter: JsonAdapter<ListTitleType> =
        moshi.adapter(
            ListTitleType::class.java,
            emptySet(),
            "listTitleType",
        )

    @Volatile
    private var constructorRef: Constructor<ListTitle>? = null

    override fun toString(): String =
        CommonHelpers.buildAndLog(31, "GeneratedJsonAdapter(ListTitle)", "toString(...)")

    override fun fromJson(reader: JsonReader): ListTitle {
        var leftText: String? = null
        var rightText: String? = null
        var leftIcon: Int? = null
        var rightIcon: Int? = null
        var listTitleType: ListTitleType? = null
        var rightTextBackGround: Int? = null
        // Only the two parameters with defaults get bits: 0x10 for listTitleType at position 4 and
        // 0x20 for rightTextBackGround at position 5. The four text and icon parameters have no
        // defaults, so an absent key just leaves them null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> leftText = nullableStringAdapter.fromJson(reader)

                1 -> rightText = nullableStringAdapter.fromJson(reader)

                2 -> leftIcon = nullableIntAdapter.fromJson(reader)

                3 -> rightIcon = nullableIntAdapter.fromJson(reader)

                4 -> {
                    // An explicit JSON null is rejected because the property is non-null. Only an
                    // absent key lets the default None apply.
                    listTitleType = listTitleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "listTitleType",
                        "listTitleType",
                        reader,
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    rightTextBackGround = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFCF has bits 4 and 5 cleared, so both defaulted keys were present. The cast below
        // holds because bit 4 is cleared only after a non-null read. A body without
        // rightTextBackGround gives 0xFFFFFFEF and takes the reflective path.
        if (mask0 == 0xFFFFFFCF.toInt()) {
            return ListTitle(
                leftText = leftText,
                rightText = rightText,
                leftIcon = leftIcon,
                rightIcon = rightIcon,
                listTitleType = listTitleType as ListTitleType,
                rightTextBackGround = rightTextBackGround,
            )
        } else {
            // The parameter types mirror the primary constructor, followed by the int mask and the
            // default marker. A set bit 4 makes it use None, and a set bit 5 makes it use null.
            val localConstructor = this.constructorRef ?: ListTitle::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                ListTitleType::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // listTitleType can be null here only when bit 4 is still set, and in that case the
            // synthetic constructor replaces it with the default.
            return localConstructor.newInstance(
                leftText,
                rightText,
                leftIcon,
                rightIcon,
                listTitleType,
                rightTextBackGround,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ListTitle?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and fromJson does not depend on that order when
        // reading.
        writer.beginObject()
        writer.name("leftText")
        nullableStringAdapter.toJson(writer, value_.leftText)
        writer.name("rightText")
        nullableStringAdapter.toJson(writer, value_.rightText)
        writer.name("leftIcon")
        nullableIntAdapter.toJson(writer, value_.leftIcon)
        writer.name("rightIcon")
        nullableIntAdapter.toJson(writer, value_.rightIcon)
        writer.name("listTitleType")
        listTitleTypeAdapter.toJson(writer, value_.listTitleType)
        writer.name("rightTextBackGround")
        nullableIntAdapter.toJson(writer, value_.rightTextBackGround)
        writer.endObject()
    }
}
