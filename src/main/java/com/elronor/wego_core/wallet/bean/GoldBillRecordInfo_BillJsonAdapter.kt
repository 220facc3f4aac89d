/*
 * Converts GoldBillRecordInfo.Bill to and from JSON with the keys amount, date and list. fromJson
 * uses a bit mask to record which of the two defaulted properties were present. If both were seen,
 * it calls the primary constructor; otherwise it calls the defaults constructor so that Kotlin
 * fills in the missing ones. The reflective constructor lookup is cached in a volatile field that
 * is shared across calls.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class GoldBillRecordInfo_BillJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoldBillRecordInfo.Bill>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount",
        "date", "list")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "amount")

    private val nullableListOfBillRecordItemAdapter:
            JsonAdapter<List<GoldBillRecordInfo.BillRecordItem>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java,
                    GoldBillRecordInfo.BillRecordItem::class.java), emptySet(), "list")

    /**
     * Volatile makes a constructor found by one thread visible to the others; if two threads race,
     * both do the lookup and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<GoldBillRecordInfo.Bill>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GoldBillRecordInfo.Bill)"

    override fun fromJson(reader: JsonReader): GoldBillRecordInfo.Bill {
        var amount: String? = null
        var date: String? = null
        var list: List<GoldBillRecordInfo.BillRecordItem>? = null

        reader.beginObject()
        // Every bit starts set, meaning "use the default"; bit 0 is cleared when amount is read
        // and bit 1 when date is read, even if the value is JSON null, so an explicit null is kept
        // rather than replaced by the empty string. list has no default and gets no bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    list = nullableListOfBillRecordItemAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is every bit set except the low two, so both amount and date were present and no
        // defaults are needed; JSON with only amount leaves mask0 at -2, which routes to the
        // defaults constructor and sets date to the empty string.
        if (mask0 == -4) {
            return GoldBillRecordInfo.Bill(
                amount, date, list
            )
        }
        // Missing fields fall back to the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: GoldBillRecordInfo.Bill::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // mask0 tells the constructor which parameters to replace with their defaults, and the
        // trailing null fills the marker parameter in its signature.
        return localConstructor.newInstance(
            amount,
            date,
            list,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: GoldBillRecordInfo.Bill?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)

        writer.name("list")
        nullableListOfBillRecordItemAdapter.toJson(writer, value.list)

        writer.endObject()
    }
}
