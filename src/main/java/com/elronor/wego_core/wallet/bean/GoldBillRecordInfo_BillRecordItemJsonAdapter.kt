/*
 * Converts GoldBillRecordInfo.BillRecordItem to and from JSON objects with Moshi, mapping eleven
 * keys to eleven constructor parameters. While reading, each key is matched against the options
 * table and its value is handed to a shared adapter for its type, and most keys also clear a bit
 * in a mask. Afterwards the mask picks either the plain constructor or Kotlin's default-arguments
 * constructor, which is found by reflection and cached in constructorRef. The order of the options
 * table, the when branches and the mask bits must stay in step.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoldBillRecordInfo_BillRecordItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoldBillRecordInfo.BillRecordItem>() {
    @Volatile
    private var constructorRef: Constructor<GoldBillRecordInfo.BillRecordItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "giftNum",
        "goldNum",
        "money",
        "recordTime",
        "showStr",
        "srcAvatar",
        "srcNick",
        "targetAvatar",
        "targetNick",
        "objectBusiness"
    )

    /**
     * One adapter per value type is shared by every field of that type, and the name given is only
     * that of the first such field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "date"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "giftNum"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "goldNum"
    )

    /**
     * Untyped values come back in Moshi's generic forms (maps, lists, strings, booleans, doubles
     * or null), so a money of 5 arrives as 5.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "money"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GoldBillRecordInfo.BillRecordItem)"

    override fun fromJson(reader: JsonReader): GoldBillRecordInfo.BillRecordItem {
        // Bit i set means parameter i was not seen and should take its default, so all bits start
        // set.
        var mask0 = -1
        reader.beginObject()
        var date: Long? = null
        var giftNum: Int? = null
        var goldNum: String? = null
        var money: Any? = null
        var recordTime: Long? = null
        var showStr: String? = null
        var srcAvatar: String? = null
        var srcNick: String? = null
        var targetAvatar: String? = null
        var targetNick: String? = null
        var objectBusiness: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, and a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the parameter's
                    // default rather than falling back to it.
                    date = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    giftNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    goldNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // Unlike the other branches this leaves bit 3 set, so mask0 only tracks the
                    // other ten keys.
                    money = nullableAnyAdapter.fromJson(reader)
                }
                4 -> {
                    recordTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    showStr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    srcAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    srcNick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    targetAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    targetNick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    objectBusiness = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // -2040 is 0xFFFFF808: every bit clear except bit 3 and bits 11 and up, meaning all ten
        // keys other than money were read, so the direct constructor gets every value as read.
        if (mask0 == -2040) {
            @Suppress("UNCHECKED_CAST")
            return GoldBillRecordInfo.BillRecordItem(
                date,
                giftNum,
                goldNum,
                money,
                recordTime,
                showStr,
                srcAvatar,
                srcNick,
                targetAvatar,
                targetNick,
                objectBusiness
            )
        } else {
            // Here the synthetic constructor applies defaults for set bits: reading only date and
            // giftNum leaves mask0 = -4 (0xFFFFFFFC), so the other nine parameters are flagged for
            // their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GoldBillRecordInfo.BillRecordItem> = this.constructorRef
                ?: GoldBillRecordInfo.BillRecordItem::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Any::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )!!.also {
                    this.constructorRef = it
                }
            // The final null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                date,
                giftNum,
                goldNum,
                money,
                recordTime,
                showStr,
                srcAvatar,
                srcNick,
                targetAvatar,
                targetNick,
                objectBusiness,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eleven keys in a fixed order whatever their values; a null item itself is
     * rejected, so callers needing null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GoldBillRecordInfo.BillRecordItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("giftNum")
        nullableIntAdapter.toJson(writer, value_.giftNum)
        writer.name("goldNum")
        nullableStringAdapter.toJson(writer, value_.goldNum)
        writer.name("money")
        nullableAnyAdapter.toJson(writer, value_.money)
        writer.name("recordTime")
        nullableLongAdapter.toJson(writer, value_.recordTime)
        writer.name("showStr")
        nullableStringAdapter.toJson(writer, value_.showStr)
        writer.name("srcAvatar")
        nullableStringAdapter.toJson(writer, value_.srcAvatar)
        writer.name("srcNick")
        nullableStringAdapter.toJson(writer, value_.srcNick)
        writer.name("targetAvatar")
        nullableStringAdapter.toJson(writer, value_.targetAvatar)
        writer.name("targetNick")
        nullableStringAdapter.toJson(writer, value_.targetNick)
        writer.name("objectBusiness")
        nullableAnyAdapter.toJson(writer, value_.objectBusiness)
        writer.endObject()
    }
}
