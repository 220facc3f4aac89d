/*
 * Reads and writes NimExtensionInfo as a JSON object with the keys age and countryIcon. fromJson
 * records in a bit mask which keys appeared. If both appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor, found by reflection and cached, so
 * that missing keys take their declared defaults. toJson writes both keys in a fixed order.
 * countryIcon goes through the String adapter qualified by NationalFlag in both directions.
 */
package com.elronor.wego_core.share.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.NationalFlag
import java.lang.reflect.Constructor

class NimExtensionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NimExtensionInfo>() {
    /**
     * Position in this list is the index that selectName returns, so it must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age", "countryIcon")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
            setOf(NationalFlag()), "countryIcon")

    /**
     * Cached default-argument constructor; if two threads race on the first lookup, the reflection
     * just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<NimExtensionInfo>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NimExtensionInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): NimExtensionInfo {
        var age: Int? = null
        var countryIcon: String? = null
        // Starts with all bits set; reading key i clears bit i, so a bit still set later means
        // "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 clear, meaning both keys were present. For example,
        // {"age":5} leaves -2, so the default path gives countryIcon null. An explicit JSON null
        // still clears its bit, so age stays null rather than 0.
        if (mask0 == 0xfffffffc.toInt()) {
            return NimExtensionInfo(
                age = age,
                countryIcon = countryIcon,
            )
        } else {
            val localConstructor = this.constructorRef
                ?: NimExtensionInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                age,
                countryIcon,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: NimExtensionInfo?
    ) {
        // Refuses null values; a caller that needs to write null must wrap the adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.name("countryIcon")
        nullableStringAtNationalFlagAdapter.toJson(writer, value.countryIcon)
        writer.endObject()
    }
}
