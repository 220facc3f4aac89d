/*
 * Parses and writes BillRecordV2Get, whose single key billList holds Bill objects read through the
 * Bill adapter Moshi provides. If billList is present, the constructor is called directly. If it
 * is absent, the cached default-arguments constructor leaves the property at its default.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BillRecordV2GetJsonAdapter(moshi: Moshi) : JsonAdapter<BillRecordV2Get>() {
    private val options = JsonReader.Options.of("billList")

    private val nullableListOfNullableBillAdapter =
        moshi.adapter<List<Bill>?>(Types.newParameterizedType(List::class.java,
        Bill::class.java), emptySet(), "billList")

    @Volatile
    private var constructorRef: Constructor<BillRecordV2Get>? = null

    override fun toString(): String = buildString(capacity = 37) {
        append("GeneratedJsonAdapter(").append("BillRecordV2Get").append(')')
    }

    override fun fromJson(reader: JsonReader): BillRecordV2Get {
        // Only bit 0 is used. The value -2 below means billList was seen, even if its value was a
        // JSON null.
        var mask = -1
        reader.beginObject()
        var billList: List<Bill>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    billList = nullableListOfNullableBillAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -2) return BillRecordV2Get(billList)

        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        if (constructor == null) {
            // Looked up once and kept in constructorRef. Its parameters are the list, the int mask
            // and the marker slot.
            constructor = BillRecordV2Get::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // With mask still at -1, the constructor ignores the null billList passed here and applies
        // the default.
        return constructor.newInstance(billList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: BillRecordV2Get?) {
        // Null input is refused here. Wrap this adapter with nullSafe to write nullable values.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("billList")
        // The list is written through Moshi's list adapter, which passes each element to the Bill
        // adapter.
        nullableListOfNullableBillAdapter.toJson(writer, value_.billList)
        writer.endObject()
    }
}
