/*
 * Converts LiveRoomCountry to and from JSON objects for Moshi. Each field type gets a child
 * adapter, taken from the Moshi instance when this adapter is built. Reading walks the object once
 * and matches each name against a fixed option table by index. A bit mask records which of the
 * five defaulted parameters arrived. If all five arrived, the normal constructor is called;
 * otherwise a default-arguments constructor is found by reflection, called with that mask and
 * cached for later reads.
 */
package com.elronor.wego_core.main.live

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.NationalFlag
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import app.util.CommonHelpers

class LiveRoomCountryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveRoomCountry>() {
    @Volatile
    private var constructorRef: Constructor<LiveRoomCountry>? = null

    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: Options = Options.of(
        "countryFlag",
        "countryIcon",
        "continentCountryName",
        "countryShort",
        "continentGroup",
        "countryNames",
        "clickCount",
        "lastClickDate",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "countryFlag")
    /**
     * The NationalFlag qualifier makes Moshi supply whatever adapter is registered for qualified
     * Strings, so countryIcon may be read and written differently from the plain strings.
     */
    private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(NationalFlag()), "countryIcon")
    /**
     * Shared by continentCountryName and countryShort.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "continentCountryName")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "continentGroup")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "countryNames")


    /**
     * Non-null adapter, so a JSON null for clickCount yields null and fromJson throws
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clickCount")

            private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "lastClickDate")
            /**
             * Returns whatever CommonHelpers.buildAndLog produces from these arguments.
             */
            public override fun toString(): String {
            return CommonHelpers.buildAndLog(37, "GeneratedJsonAdapter(LiveRoomCountry)", "toString(...)")
        }
            public override fun fromJson(reader: JsonReader): LiveRoomCountry {
            var countryFlag: Boolean? = null
            var countryIcon: String? = null
            var continentCountryName: String? = null
            var countryShort: String? = null
            var continentGroup: Int? = null
            var countryNames: List<String>? = null
            // Primitive locals start at zero; if the key is absent these values are passed, but
            // the mask bit tells the constructor to use its own default instead.
            var clickCount: Int = 0
            // Starts with every bit set, meaning every parameter is missing; each defaulted field
            // clears its bit when read.
            var mask0: Int = -1
            var lastClickDate: Long = 0L
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        // An unknown name returns -1; skipping the name and its value keeps the
                        // reader aligned on the next key.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        countryFlag = nullableBooleanAdapter.fromJson(reader)
                    }

                    1 -> {
                        countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
                    }

                    2 -> {
                        continentCountryName = nullableStringAdapter.fromJson(reader)
                    }

                    3 -> {
                        countryShort = nullableStringAdapter.fromJson(reader)
                        // Bit 3 corresponds to parameter index 3; bits 4 to 7 follow the same
                        // scheme for the next four fields.
                        mask0 = mask0 and 8.inv()
                    }

                    4 -> {
                        continentGroup = nullableIntAdapter.fromJson(reader)
                        mask0 = mask0 and 16.inv()
                    }

                    5 -> {
                        countryNames = nullableListOfStringAdapter.fromJson(reader)
                        mask0 = mask0 and 32.inv()
                    }

                    6 -> {
                        clickCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickCount", "clickCount", reader)
                        mask0 = mask0 and 64.inv()
                    }

                    7 -> {
                        lastClickDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastClickDate", "lastClickDate", reader)
                        mask0 = mask0 and 128.inv()
                    }
                }
            }
            // Reaching here means the object is fully consumed; a malformed end makes endObject
            // throw.
            reader.endObject()

            // All defaulted fields were present in the JSON
            if (mask0 == -249) {
                // All five bits cleared gives -1 & ~248 = -249, so the normal constructor can be
                // called with every value as read.
                return LiveRoomCountry(countryFlag = countryFlag, countryIcon = countryIcon, continentCountryName = continentCountryName, countryShort = countryShort, continentGroup = continentGroup, countryNames = countryNames, clickCount = clickCount, lastClickDate = lastClickDate)
            }

            // Otherwise go through the synthetic default-arguments constructor with the bit mask
            val localConstructor: Constructor<LiveRoomCountry> = this.constructorRef
                ?: LiveRoomCountry::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    Int::class.java,
                    Long::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask follows the eight values, then the marker slot is filled with null. For
            // example, if only countryShort was absent, mask0 is -249 | 8 = -241, so the
            // constructor uses its default for countryShort and the read values for the rest.
            return localConstructor.newInstance(
                countryFlag,
                countryIcon,
                continentCountryName,
                countryShort,
                continentGroup,
                countryNames,
                clickCount,
                lastClickDate,
                mask0,
                null,
            )
        }
            /**
             * A null value is rejected here rather than written, so callers needing null output
             * must wrap this adapter with nullSafe.
             */
            public override fun toJson(writer: JsonWriter, value_: LiveRoomCountry?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            // Every one of the eight names is written each time, in option order, with null fields
            // handed to their nullable adapters.
            writer.beginObject()
            writer.name("countryFlag")
            nullableBooleanAdapter.toJson(writer, value_.countryFlag)
            writer.name("countryIcon")
            nullableStringAtNationalFlagAdapter.toJson(writer, value_.countryIcon)
            writer.name("continentCountryName")
            nullableStringAdapter.toJson(writer, value_.continentCountryName)
            writer.name("countryShort")
            nullableStringAdapter.toJson(writer, value_.countryShort)
            writer.name("continentGroup")
            nullableIntAdapter.toJson(writer, value_.continentGroup)
            writer.name("countryNames")
            nullableListOfStringAdapter.toJson(writer, value_.countryNames)
            writer.name("clickCount")
            intAdapter.toJson(writer, value_.clickCount)
            writer.name("lastClickDate")
            longAdapter.toJson(writer, value_.lastClickDate)
            writer.endObject()
        }
        }
