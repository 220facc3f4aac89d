/*
 * Converts GiftListInfo to and from a JSON object with the names "gift" and "giftVersion", handing
 * each value to a Moshi adapter that is built once in the constructor. fromJson accepts the names
 * in any order, matches them through the options table and skips any other name with its value. It
 * then builds the object from whatever was read. toJson writes both names in a fixed order and
 * rejects a null input.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GiftListInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GiftListInfo>() {
    /**
     * Positions in this list are what selectName returns, so 0 means "gift" and 1 means
     * "giftVersion"; reordering it changes the meaning of the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gift",
        "giftVersion",
    )

    /**
     * The Moshi instance resolves this, so each element is read and written with whatever adapter
     * it provides for GiftInfo.
     */
    private val nullableListOfGiftInfoAdapter: JsonAdapter<List<GiftInfo>?> =
        moshi.adapter<List<GiftInfo>?>(
            Types.newParameterizedType(
                List::class.java,
                GiftInfo::class.java,
            ),
            emptySet(),
            "gift",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "giftVersion",
        )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(GiftListInfo)")
    }

    override fun fromJson(reader: JsonReader): GiftListInfo {
        reader.beginObject()
        // Both start as null, so a name missing from the JSON gives a null property; a repeated
        // name keeps its last value.
        var gift: List<GiftInfo>? = null
        var giftVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gift = nullableListOfGiftInfoAdapter.fromJson(reader)
                1 -> giftVersion = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GiftListInfo(
            gift = gift,
            giftVersion = giftVersion,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GiftListInfo?,
    ) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gift")
        nullableListOfGiftInfoAdapter.toJson(
            writer,
            value_.gift,
        )
        writer.name("giftVersion")
        nullableStringAdapter.toJson(
            writer,
            value_.giftVersion,
        )
        writer.endObject()
    }
}
