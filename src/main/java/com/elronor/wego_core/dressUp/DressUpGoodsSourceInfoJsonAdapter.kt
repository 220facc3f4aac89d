/*
 * Converts DressUpGoodsSourceInfo to and from a JSON object with keys type, nick, createTime and
 * _selectItem. fromJson tracks which constructor fields appeared in a bitmask. When all three
 * appeared it calls the normal constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, so absent fields take their declared defaults. _selectItem is not a constructor
 * parameter, so it is assigned on the built object. toJson writes all four keys every time, and
 * nulls are written through the nullable adapters.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DressUpGoodsSourceInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DressUpGoodsSourceInfo?>() {
    /**
     * The index of each name here must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "nick", "createTime", "_selectItem")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nick")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "createTime")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "_selectItem")

    @Volatile
    private var constructorRef: Constructor<DressUpGoodsSourceInfo>? = null
    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(DressUpGoodsSourceInfo)") }
    }

    override fun fromJson(reader: JsonReader): DressUpGoodsSourceInfo? {
        var result: Int? = null
        var result2: String? = null
        var result3: Long? = null
        // All bits start set, and each constructor field that is seen clears its bit (1 type, 2
        // nick, 4 createTime). When all three appear, -1 and not 7 gives -8.
        var result5 = -1
        reader.beginObject()
        var result4: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result5 = result5 and 1.inv()
                    result = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    result5 = result5 and 2.inv()
                    result2 = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    result5 = result5 and 4.inv()
                    result3 = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    result4 = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for _selectItem is rejected with a JsonDataException.
                    if (result4 == null) {
                        throw Util.unexpectedNull("_selectItem", "_selectItem", reader)
                    }
                }
            }
        }
        reader.endObject()
        // With only "nick" present the mask is -3, so bits 1 and 4 stay set. The defaults
        // constructor then gives type and createTime their default 0 rather than null.
        return (if (result5 != -8) run {
            var r0: Constructor<DressUpGoodsSourceInfo>? = constructorRef
            if (r0 == null) {
                // This is the synthetic constructor that takes the mask and a marker argument
                // after the three fields.
                r0 = DressUpGoodsSourceInfo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = r0
            }
            // The trailing null fills the marker parameter.
            r0.newInstance(result, result2, result3, result5, null)
        } else {
            run {
                DressUpGoodsSourceInfo(
                    result, result2, result3
                )
            }
        }).apply {
            // When the key was absent, the value the object already holds is kept.
            this._selectItem = result4 ?: this._selectItem
        }
    }

    override fun toJson(writer: JsonWriter, value_: DressUpGoodsSourceInfo?) {
        // Null values are only supported by wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("createTime")
        nullableLongAdapter.toJson(writer, value_.createTime)
        writer.name("_selectItem")
        booleanAdapter.toJson(writer, value_._selectItem)
        writer.endObject()
    }
}
