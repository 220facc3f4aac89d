/*
 * Converts DiamondBillRecordInfo.Bill to and from a JSON object with keys amount, date and list;
 * one nullable String adapter serves both text fields. fromJson records in a bit mask which
 * defaulted parameters appeared in the input. If both appeared, it calls the normal constructor;
 * otherwise it reflectively calls the Kotlin defaults constructor so that missing fields take
 * their declared defaults. That constructor is looked up on first use and cached in a volatile
 * field reused by later calls.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class `DiamondBillRecordInfo_BillJsonAdapter`(
    moshi: Moshi
) : JsonAdapter<DiamondBillRecordInfo.Bill>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount",
            "date",
            "list")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "amount")

    private val nullableListOfBillRecordItemAdapter:
        JsonAdapter<List<DiamondBillRecordInfo.BillRecordItem>?> =
        moshi.adapter(
          Types.newParameterizedType(
            List::class.java, DiamondBillRecordInfo.BillRecordItem::class.java
          ),
          emptySet(), "list"
        )

    @Volatile
    private var constructorRef: Constructor<DiamondBillRecordInfo.Bill>? = null

    override fun fromJson(reader: JsonReader): DiamondBillRecordInfo.Bill {
        var _reader = reader
        var amount: String? = null
        var date: String? = null
        var list: List<DiamondBillRecordInfo.BillRecordItem>? = null
        // A set bit means the matching defaulted parameter is still missing: bit 0 stands for
        // amount and bit 1 for date. The list field has no default, so it has no bit.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
            0 -> {
                amount = nullableStringAdapter.fromJson(_reader)
                // Clearing bit 0 marks amount as present, even when the JSON value was null, so an
                // explicit null is kept rather than replaced by the default.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                date = nullableStringAdapter.fromJson(_reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                list = nullableListOfBillRecordItemAdapter.fromJson(_reader)
            }
            -1 -> {
                // Unknown name, skip it.
                _reader.skipName()
                _reader.skipValue()
            }
            }
        }
        _reader.endObject()
        // 0xfffffffc means both bits are cleared. For example, {"amount":"5"} leaves mask0 at
        // 0xfffffffe, which takes the reflective path and gives date its default empty string.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DiamondBillRecordInfo.Bill(
                    amount = amount,
                    date = date,
                    list = list)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<DiamondBillRecordInfo.Bill> =
                this.constructorRef ?: DiamondBillRecordInfo.Bill::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // mask0 tells the defaults constructor which arguments to replace with their defaults, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            amount,
            date,
            list,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: DiamondBillRecordInfo.Bill?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written in a fixed order, and a null field is passed on to its
        // adapter.
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("list")
        nullableListOfBillRecordItemAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * The capacity 48 is the exact length of the result: 21 characters for the prefix, 26 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DiamondBillRecordInfo.Bill").append(')')
    }
}
