/*
 * Reads and writes a DiamondBillRecordInfo as a JSON object whose only known key is billList,
 * handing the list itself to a Moshi adapter for List<Bill>. fromJson walks the object's names,
 * keeps the last billList value it sees and skips every other key along with its value. toJson
 * always writes the billList key, even when the list is null.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DiamondBillRecordInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiamondBillRecordInfo>() {
    /**
     * selectName returns 0 for billList and -1 for any other name, which drives the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billList")

    private val nullableListOfBillAdapter:
        JsonAdapter<List<DiamondBillRecordInfo.Bill>?> =
        moshi.adapter(
          Types.newParameterizedType(
            List::class.java, DiamondBillRecordInfo.Bill::class.java
          ),
          emptySet(), "billList"
        )

    override fun fromJson(reader: JsonReader): DiamondBillRecordInfo {
        var _reader = reader
        _reader.beginObject()
        // Stays null when the key is absent, and the constructor accepts that because billList is
        // nullable.
        var billList: List<DiamondBillRecordInfo.Bill>? = null

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 ->
                    billList = nullableListOfBillAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A duplicate billList key overwrites the earlier value, so only the last one reaches the
        // constructor.
        return DiamondBillRecordInfo(
                billList = billList)
    }

    override fun toJson(writer: JsonWriter, value_: DiamondBillRecordInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billList")
        nullableListOfBillAdapter.toJson(writer, value_.billList)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DiamondBillRecordInfo").append(')')
    }
}
