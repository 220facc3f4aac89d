/*
 * Reads and writes LorradorLookInfo as a JSON object holding one Long, peopleNum, through Moshi's
 * Long adapter. Reading collects the field in a loop and constructs the object directly, and
 * writing emits that single field.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LorradorLookInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LorradorLookInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("peopleNum")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "peopleNum"
    )

    override fun toString(): String {
        var tmpStr = "GeneratedJsonAdapter(LorradorLookInfo)";
        return tmpStr;
    }

    /**
     * There is no mask or reflective constructor, since LorradorLookInfo has no defaulted
     * properties. A null peopleNum throws unexpectedNull and an absent one throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): LorradorLookInfo {
        // Null means not yet seen; the check after the loop turns it into missingProperty.
        var peopleNum: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is peopleNum, the only option, and a repeated key keeps its last value.
            when (reader.selectName(options)) {

                0 -> {
                    peopleNum = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "peopleNum",
                            "peopleNum", reader
                        )
                }

                -1 -> {
                    // Any other name is skipped with its value, so {"peopleNum":3,"x":1} yields
                    // peopleNum 3.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {
                }
            }
        }

        reader.endObject();
        return LorradorLookInfo(
            peopleNum
                ?: throw Util.missingProperty(
                    "peopleNum",
                    "peopleNum", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: LorradorLookInfo?) {
        // A null value is rejected; wrap the adapter with nullSafe to allow it.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe()"
                    + " to write nullable values."
        )
        writer.beginObject()
        // For peopleNum 3 the output is {"peopleNum":3}.
        writer.name("peopleNum")
        longAdapter.toJson(writer, value.peopleNum)
        writer.endObject()
    }
}
