/*
 * Converts StarlightDetails to and from a JSON object with five required keys: giftId, goldNum,
 * proportion, giftName and giftPict. The constructor fetches one delegate adapter per value type
 * from the supplied Moshi. giftPict goes through its own String adapter, qualified by GiftImage.
 * fromJson collects values into nullable locals while scanning keys in any order. It builds the
 * object only after the closing brace, so a missing key is reported once the whole object has been
 * read.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import com.squareup.moshi.internal.Util

class StarlightDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StarlightDetails>() {


    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(StarlightDetails)") }

    /**
     * Key order here fixes the indices that selectName returns in fromJson, so adding or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("giftId", "goldNum", "proportion", "giftName",
            "giftPict")

    private val intAdapter: JsonAdapter<Int>

    private val doubleAdapter: JsonAdapter<Double>

    private val stringAdapter: JsonAdapter<String>

    private val stringAtGiftImageAdapter: JsonAdapter<String>

    init {
        // The trailing name only labels Moshi's error messages, and this one Int adapter also
        // serves proportion.
        this.intAdapter = moshi.adapter(Int::class.java, emptySet<Annotation>(), "giftId")
        this.doubleAdapter = moshi.adapter(Double::class.java, emptySet<Annotation>(),
                "goldNum")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "giftName")
        // giftPict is read and written by whatever String adapter the Moshi instance supplies for
        // the GiftImage qualifier, not by plain stringAdapter.
        this.stringAtGiftImageAdapter = moshi.adapter(String::class.java,
                setOf(GiftImage()),
                "giftPict")
    }

    override fun fromJson(reader: JsonReader): StarlightDetails {
        var giftId: Int? = null
        var goldNum: Double? = null
        var proportion: Int? = null
        var giftName: String? = null
        var giftPict: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Key matching is exact, and a repeated key keeps its last value because each branch
            // simply overwrites its local.
            when (reader.selectName(this.options)) {
                0 -> giftId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftId",
                        "giftId", reader)
                1 -> goldNum = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldNum",
                        "goldNum", reader)
                2 -> proportion = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proportion",
                        "proportion", reader)
                3 -> giftName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftName",
                        "giftName", reader)
                4 -> giftPict = this.stringAtGiftImageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("giftPict", "giftPict", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared throws missingProperty here, checked in constructor-argument
        // order, so with both giftId and giftName absent the error names giftId.
        return StarlightDetails(
                giftId = giftId ?: throw Util.missingProperty("giftId", "giftId", reader),
                goldNum = goldNum ?: throw Util.missingProperty("goldNum", "goldNum", reader),
                proportion = proportion ?: throw Util.missingProperty("proportion", "proportion",
                        reader),
                giftName = giftName ?: throw Util.missingProperty("giftName", "giftName", reader),
                giftPict = giftPict ?: throw Util.missingProperty("giftPict", "giftPict", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StarlightDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("giftId")
        this.intAdapter.toJson(writer, value_.giftId)
        writer.name("goldNum")
        this.doubleAdapter.toJson(writer, value_.goldNum)
        writer.name("proportion")
        this.intAdapter.toJson(writer, value_.proportion)
        writer.name("giftName")
        this.stringAdapter.toJson(writer, value_.giftName)
        writer.name("giftPict")
        // Keys are always written in this fixed order, whatever order they were read in.
        this.stringAtGiftImageAdapter.toJson(writer, value_.giftPict)
        writer.endObject()
    }
}
