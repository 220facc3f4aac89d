/*
 * Reads and writes a GoldBillRecordInfo as a JSON object whose only recognised key is billList.
 * Unknown keys are skipped. The list's elements go to whatever adapter the Moshi instance supplies
 * for a List of GoldBillRecordInfo.Bill.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GoldBillRecordInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoldBillRecordInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("billList")

    /**
     * The parameterized List type lets Moshi resolve an element adapter for Bill instead of
     * reading the items as untyped values.
     */
    private val nullableListOfBillAdapter: JsonAdapter<List<GoldBillRecordInfo.Bill>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GoldBillRecordInfo.Bill::class.java),
        emptySet(), "billList")

    override fun toString(): String = "GeneratedJsonAdapter(GoldBillRecordInfo)"

    override fun fromJson(reader: JsonReader): GoldBillRecordInfo {
        var billList: List<GoldBillRecordInfo.Bill>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A missing key and an explicit JSON null both leave billList null; there is
                    // no missing-property check because the property is nullable.
                    billList = nullableListOfBillAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GoldBillRecordInfo(
            billList = billList
        )
    }

    override fun toJson(writer: JsonWriter, value: GoldBillRecordInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("billList")
        nullableListOfBillAdapter.toJson(writer, value.billList)

        writer.endObject()
    }
}
