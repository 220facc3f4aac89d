/*
 * Converts one BillRecordItem between JSON and the Kotlin object with Moshi, sharing one delegate
 * adapter per value type. fromJson matches each key against the options table, decodes it with the
 * matching delegate and clears that key's bit in a mask. After the object closes, the mask chooses
 * between the plain constructor and a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes all thirteen keys in a fixed order, null ones included.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class DiamondBillRecordInfo_BillRecordItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiamondBillRecordInfo.BillRecordItem>() {
    /**
     * selectName returns the index in this list, which is also the when branch and the mask bit
     * (index n is bit 1 shl n), so all three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "diamondNum", "giftName",
            "giftNum", "giftPict", "giverUid", "goldNum", "receiverUid", "recordTime", "srcAvatar",
            "srcNick", "targetAvatar", "targetNick")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "diamondNum")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "giftNum")

    /**
     * Serves goldNum and targetAvatar; Moshi's object adapter yields maps, lists, strings,
     * booleans or Double numbers, matching whatever shape the JSON had.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            emptySet(), "goldNum")

    /**
     * Volatile so a constructor found by one thread is seen by others; racing threads only repeat
     * the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiamondBillRecordInfo.BillRecordItem>? = null

    /**
     * Capacity 58 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("DiamondBillRecordInfo.BillRecordItem").append(')')
        }

    override fun fromJson(reader: JsonReader): DiamondBillRecordInfo.BillRecordItem {
        // All bits start set; reading a key clears its bit, and a bit still set later tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        var date: Long? = null
        var diamondNum: String? = null
        var giftName: String? = null
        var giftNum: Int? = null
        var giftPict: String? = null
        var giverUid: Int? = null
        var goldNum: Any? = null
        var receiverUid: Int? = null
        var recordTime: Long? = null
        var srcAvatar: String? = null
        var srcNick: String? = null
        var targetAvatar: Any? = null
        var targetNick: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so an explicit null reaches the object as
                    // null, not as the default; a repeated key overwrites the earlier value.
                    date = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    diamondNum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    giftName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    giftNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    giftPict = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    giverUid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    goldNum = nullableAnyAdapter.fromJson(reader)
                    // No default value, so the mask bit stays set
                }

                7 -> {
                    receiverUid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    recordTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    srcAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    srcNick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    targetAvatar = nullableAnyAdapter.fromJson(reader)
                    // No default value, so the mask bit stays set
                }

                12 -> {
                    targetNick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first so the reader sits on the value, which skipValue
                    // then drops, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field with a default value was present
        if (mask0 == -6080) {
            return DiamondBillRecordInfo.BillRecordItem(
                date, diamondNum, giftName, giftNum, giftPict, giverUid, goldNum, receiverUid,
                recordTime, srcAvatar, srcNick, targetAvatar, targetNick
            )
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Thirteen property types, then an int mask and a DefaultConstructorMarker, the
            // signature of the Kotlin constructor that fills defaults.
            val constructorParameterTypes =
                    arrayOf<Class<*>>(Long::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Any::class.java,
                Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java,
                Any::class.java, String::class.java, Integer.TYPE, DefaultConstructorMarker::class.java)
            localConstructor = DiamondBillRecordInfo.BillRecordItem::class.java.getDeclaredConstructor(
                * constructorParameterTypes).also {
                this.constructorRef = it
            }
        }
        // Each parameter whose bit is still set in mask0 takes its declared default; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            date, diamondNum, giftName, giftNum, giftPict, giverUid, goldNum, receiverUid,
            recordTime, srcAvatar, srcNick, targetAvatar, targetNick, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiamondBillRecordInfo.BillRecordItem?) {
        // Null is refused here; writing JSON null needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go through their delegates; whether they appear follows the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("diamondNum")
        nullableStringAdapter.toJson(writer, value_.diamondNum)
        writer.name("giftName")
        nullableStringAdapter.toJson(writer, value_.giftName)
        writer.name("giftNum")
        nullableIntAdapter.toJson(writer, value_.giftNum)
        writer.name("giftPict")
        nullableStringAdapter.toJson(writer, value_.giftPict)
        writer.name("giverUid")
        nullableIntAdapter.toJson(writer, value_.giverUid)
        writer.name("goldNum")
        nullableAnyAdapter.toJson(writer, value_.goldNum)
        writer.name("receiverUid")
        nullableIntAdapter.toJson(writer, value_.receiverUid)
        writer.name("recordTime")
        nullableLongAdapter.toJson(writer, value_.recordTime)
        writer.name("srcAvatar")
        nullableStringAdapter.toJson(writer, value_.srcAvatar)
        writer.name("srcNick")
        nullableStringAdapter.toJson(writer, value_.srcNick)
        writer.name("targetAvatar")
        nullableAnyAdapter.toJson(writer, value_.targetAvatar)
        writer.name("targetNick")
        nullableStringAdapter.toJson(writer, value_.targetNick)
        writer.endObject()
    }
}
