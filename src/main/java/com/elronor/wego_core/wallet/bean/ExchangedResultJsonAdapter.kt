/*
 * Converts ExchangedResult values to and from a JSON object with the keys uid, diamondNum and
 * depositNum. fromJson accepts the keys in any order and hands each recognised key to a per-type
 * adapter that comes from the Moshi instance. It builds the result only after endObject, once all
 * three values are known. toJson writes the three keys in a fixed order through the same adapters,
 * which are created once in the constructor.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangedResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangedResult>() {

    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches in fromJson: 0 is uid, 1 is diamondNum and 2 is depositNum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
        "diamondNum", "depositNum")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "uid")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "diamondNum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "depositNum")

    override fun toString(): String = "GeneratedJsonAdapter(ExchangedResult)"

    override fun fromJson(reader: JsonReader): ExchangedResult {
        // These are nullable so that an absent key can be told apart from a value that was read;
        // if a key repeats, the later value overwrites the earlier one.
        var uid: Long? = null
        var diamondNum: Double? = null
        var depositNum: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at this point, while a missing key is only
                    // caught after the loop.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                1 -> {
                    diamondNum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "diamondNum",
                        "diamondNum", reader
                    )
                }
                2 -> {
                    depositNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depositNum",
                        "depositNum", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three properties are required, so a key that never appeared makes missingProperty
        // throw; for example {"uid":1,"diamondNum":2.5} fails on depositNum.
        return ExchangedResult(
            uid = uid ?: throw Util.missingProperty("uid", "uid",
                reader),
            diamondNum = diamondNum ?: throw Util.missingProperty("diamondNum",
                "diamondNum", reader),
            depositNum = depositNum ?: throw Util.missingProperty("depositNum",
                "depositNum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExchangedResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)

        writer.name("diamondNum")
        doubleAdapter.toJson(writer, value.diamondNum)

        writer.name("depositNum")
        intAdapter.toJson(writer, value.depositNum)
        writer.endObject()
    }
}
