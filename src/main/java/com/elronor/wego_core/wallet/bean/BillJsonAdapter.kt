/*
 * Reads and writes Bill as a JSON object with the keys amount, date and list. The list entries are
 * handled by the BillDetail adapter that Moshi resolves. Reading uses the same mask scheme as the
 * other adapters. When all three keys are present it calls the constructor directly. When any key
 * is missing it goes through the cached default-arguments constructor, so that property keeps its
 * default.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BillJsonAdapter(moshi: Moshi) : JsonAdapter<Bill>() {
    private val options = JsonReader.Options.of("amount", "date", "list")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "amount")

    private val nullableListOfBillDetailAdapter =
        moshi.adapter<List<BillDetail>?>(Types.newParameterizedType(List::class.java,
        BillDetail::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<Bill>? = null

    override fun toString(): String = buildString(capacity = 26) {
        append("GeneratedJsonAdapter(").append("Bill").append(')')
    }

    override fun fromJson(reader: JsonReader): Bill {
        // Bits 0, 1 and 2 track amount, date and list. A key given a JSON null still counts as
        // present.
        var mask = -1
        reader.beginObject()
        var amount: String? = null
        var date: String? = null
        var list: List<BillDetail>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    list = nullableListOfBillDetailAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the three low bits cleared. JSON with only amount leaves mask at -2 and
        // uses the reflective constructor, so date and list keep their defaults.
        if (mask == -8) return Bill(amount, date, list)

        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        if (constructor == null) {
            // Three property types, then the int mask and the marker. This list must track Bill's
            // constructor.
            constructor = Bill::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Bits still set in mask make the constructor ignore the matching nulls passed here.
        return constructor.newInstance(amount, date, list, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Bill?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("list")
        nullableListOfBillDetailAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
