/*
 * Converts CountryInfo objects to and from JSON objects with Moshi, sending each field's value
 * through an adapter that is obtained once, when the adapter is built. Reading matches each key
 * against a fixed name list by index and collects the values in locals. It also keeps a bitmask
 * recording which of four fields were present: continent, countryNames, clickCount and
 * lastClickDate. When all four appear, the public constructor is called directly; otherwise a
 * defaults constructor, found by reflection, receives the mask and fills in the missing ones.
 * Writing emits all fifteen keys in the same order as the name list.
 */
package com.elronor.wego_core.country

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.NationalFlag
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CountryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryInfo?>() {

    /**
     * Holds the defaults constructor once the first read that needs it has looked it up, then
     * reuses it; the field is volatile so a constructor stored by one thread is visible to the
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<CountryInfo>? = null

    /**
     * Each name's index here is its case number in the when block of fromJson, so any reordering
     * or insertion must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "countryId",
        "countryName",
        "countryNameAr",
        "countryNameCn",
        "countryCode",
        "countryShort",
        "countryIcon",
        "countryLanguage",
        "region",
        "continent",
        "countryFlag",
        "continentCountryName",
        "countryNames",
        "clickCount",
        "lastClickDate",
    )

    /**
     * Shared by countryId, countryLanguage, region and continent; it is boxed, so a JSON null
     * becomes a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet<Annotation>(),
            "countryId"
        )

    /**
     * Serves every plain String field: the three names, countryCode, countryShort and
     * continentCountryName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "countryName"
        )

    /**
     * Looked up with the NationalFlag qualifier, so countryIcon is read and written by whatever
     * adapter this Moshi instance has for that annotation rather than the plain String one; Moshi
     * throws here, at construction, if none is registered.
     */
    private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(
                NationalFlag()
            ),
            "countryIcon"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet<Annotation>(),
            "countryFlag",
        )

    /**
     * A java.util.List of String, matching the List parameter expected by the reflective
     * constructor lookup below.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet<Annotation>(),
            "countryNames"
        )

    /**
     * Primitive int rather than boxed, matching the non-null clickCount parameter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet<Annotation>(),
        "clickCount"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet<Annotation>(),
        "lastClickDate"
    )

    override fun toString(): String {
        // The capacity of 33 equals the length of the fixed text, so the builder never has to
        // grow.
        return buildString(33) {
            append("GeneratedJsonAdapter(CountryInfo)")
        }
    }

    override fun fromJson(reader: JsonReader): CountryInfo {
        var countryId: Int? = null
        var countryName: String? = null
        var countryNameAr: String? = null
        var countryNameCn: String? = null
        var countryCode: String? = null
        var countryShort: String? = null
        var countryIcon: String? = null
        var countryLanguage: Int? = null
        var region: Int? = null
        var continent: Int? = null
        var countryFlag: Boolean? = null
        var continentCountryName: String? = null
        var countryNames: List<String>? = null
        // These zeros are placeholders; if the key is absent its mask bit stays set and the
        // constructor's default replaces them.
        var clickCount: Int = 0
        var lastClickDate: Long = 0;
        // A cleared bit marks a parameter that was read; set bits take the constructor's defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the list.
            when (reader.selectName(options)) {
                0 -> countryId = nullableIntAdapter.fromJson(reader)
                1 -> countryName = nullableStringAdapter.fromJson(reader)
                2 -> countryNameAr = nullableStringAdapter.fromJson(reader)
                3 -> countryNameCn = nullableStringAdapter.fromJson(reader)
                4 -> countryCode = nullableStringAdapter.fromJson(reader)
                5 -> countryShort = nullableStringAdapter.fromJson(reader)
                6 -> {
                    countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
                }

                7 -> {
                    countryLanguage = nullableIntAdapter.fromJson(reader)

                }

                8 -> {
                    region = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    continent = nullableIntAdapter.fromJson(reader)
                    // Clears bit 9 (0x200); the fields without a mask bit just keep null when
                    // their keys are absent.
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    countryFlag = nullableBooleanAdapter.fromJson(reader)
                }

                11 -> {
                    continentCountryName = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    countryNames = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // A JSON null here raises an error naming clickCount instead of being stored.
                    clickCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "clickCount",
                            "clickCount",
                            reader
                        )
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    lastClickDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lastClickDate",
                            "lastClickDate",
                            reader
                        )
                    mask0 = mask0 and 0x4000.inv()
                }
                -1 -> {
                    // For an unknown key, both the name and its value are consumed, so the reader
                    // stays at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // -29185 is -1 with bits 9, 12, 13 and 14 cleared (0x200+0x1000+0x2000+0x4000 = 29184),
        // meaning all four defaulted fields were read. For example, JSON missing only clickCount
        // leaves -29185+0x2000 = -20993 and takes the reflective path.
        if (mask0 == -29185) {
            return CountryInfo(
                countryId,
                countryName,
                countryNameAr,
                countryNameCn,
                countryCode,
                countryShort,
                countryIcon,
                countryLanguage,
                region,
                continent,
                countryFlag,
                continentCountryName,
                countryNames,
                clickCount,
                lastClickDate,
            )
        }

        // The parameter list is the fifteen fields followed by an int mask and Moshi's default
        // constructor marker; it must match the class's synthetic constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<CountryInfo> = this.constructorRef
            ?: CountryInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.java,
                Long::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            countryId,
            countryName,
            countryNameAr,
            countryNameCn,
            countryCode,
            countryShort,
            countryIcon,
            countryLanguage,
            region,
            continent,
            countryFlag,
            continentCountryName,
            countryNames,
            clickCount,
            lastClickDate,
            mask0,
            null,
        )

    }

    override fun toJson(writer: JsonWriter, value: CountryInfo?) {
        // Null is rejected outright; wrapping this adapter with nullSafe() handles null before
        // this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen keys are written on every call; for a null value, the writer's
        // serializeNulls setting decides whether the key appears as null or is dropped.
        writer.beginObject()
        writer.name("countryId")
        nullableIntAdapter.toJson(writer, value.countryId)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value.countryName)
        writer.name("countryNameAr")
        nullableStringAdapter.toJson(writer, value.countryNameAr)
        writer.name("countryNameCn")
        nullableStringAdapter.toJson(writer, value.countryNameCn)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("countryShort")
        nullableStringAdapter.toJson(writer, value.countryShort)
        writer.name("countryIcon")
        // countryIcon goes through the same qualified adapter used for reading, so it round-trips
        // through one conversion.
        nullableStringAtNationalFlagAdapter.toJson(writer, value.countryIcon)

        writer.name("countryLanguage")
        nullableIntAdapter.toJson(writer, value.countryLanguage)

        writer.name("region")
        nullableIntAdapter.toJson(writer, value.region)

        writer.name("continent")
        nullableIntAdapter.toJson(writer, value.continent)

        writer.name("countryFlag")
        nullableBooleanAdapter.toJson(writer, value.countryFlag)

        writer.name("continentCountryName")
        nullableStringAdapter.toJson(writer, value.continentCountryName)

        writer.name("countryNames")
        nullableListOfStringAdapter.toJson(writer, value.countryNames)
        writer.name("clickCount")
        // clickCount and lastClickDate are primitives, so they are always written as numbers.
        intAdapter.toJson(writer, value.clickCount)
        writer.name("lastClickDate")
        longAdapter.toJson(writer, value.lastClickDate)

        writer.endObject()
    }
}
