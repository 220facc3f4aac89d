/*
 * Converts SenderHeader to and from a JSON object with Moshi. fromJson matches keys against a
 * fixed name table and reads each value with a shared per-type delegate. It rejects an explicit
 * null at once, and checks that all eight properties arrived only after the object closes. toJson
 * writes the same eight keys in declaration order. The delegates are looked up once, when the
 * adapter is built from a Moshi instance.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.GiftImage

class SenderHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<SenderHeader>() {
    /**
     * selectName returns positions in this list, so they must match the when branches 0 to 7 in
     * fromJson; for example "giftName" is 3.
     */
    private val options = JsonReader.Options.of("id", "receiveUid", "picUrl", "giftName", "goldPrice",
            "receiveCount", "firstReceiveTime", "currency")

    /**
     * One Int delegate serves id, goldPrice, receiveCount and currency.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by receiveUid and firstReceiveTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "receiveUid")

    /**
     * Requested with the GiftImage qualifier, so picUrl is read and written by the adapter the
     * Moshi instance supplies for that annotation, not by the plain String one.
     */
    private val stringAtGiftImageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(GiftImage()), "picUrl")

    /**
     * Plain String delegate, used only for giftName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "giftName")

    /**
     * 34 is the exact length of the returned text, so the builder never grows.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(SenderHeader)") }
    }

    /**
     * Throws rather than returning null. Locals stay null until their key is read, which tells a
     * key never seen apart from one already read.
     */
    override fun fromJson(reader: JsonReader): SenderHeader? {
        var id: Int? = null
        var receiveUid: Long? = null
        var picUrl: String? = null
        var giftName: String? = null
        var goldPrice: Int? = null
        var receiveCount: Int? = null
        var firstReceiveTime: Long? = null
        var currency: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here, before the rest of the object is read;
                    // every branch below repeats this check.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    receiveUid = longAdapter.fromJson(reader)
                    if (receiveUid == null) {
                        throw Util.unexpectedNull("receiveUid", "receiveUid",
                                reader)
                    }
                }
                2 -> {
                    picUrl = stringAtGiftImageAdapter.fromJson(reader)
                    if (picUrl == null) {
                        throw Util.unexpectedNull("picUrl", "picUrl", reader)
                    }
                }
                3 -> {
                    giftName = stringAdapter.fromJson(reader)
                    if (giftName == null) {
                        throw Util.unexpectedNull("giftName", "giftName", reader)
                    }
                }
                4 -> {
                    goldPrice = intAdapter.fromJson(reader)
                    if (goldPrice == null) {
                        throw Util.unexpectedNull("goldPrice", "goldPrice",
                                reader)
                    }
                }
                5 -> {
                    receiveCount = intAdapter.fromJson(reader)
                    if (receiveCount == null) {
                        throw Util.unexpectedNull("receiveCount",
                                "receiveCount", reader)
                    }
                }
                6 -> {
                    firstReceiveTime = longAdapter.fromJson(reader)
                    if (firstReceiveTime == null) {
                        throw Util.unexpectedNull("firstReceiveTime",
                                "firstReceiveTime", reader)
                    }
                }
                7 -> {
                    currency = intAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                -1 -> {
                    // Unknown keys (selectName gives -1) are dropped with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order and stop at the first gap, so an object lacking both
        // giftName and currency reports only giftName.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (receiveUid == null) {
            throw Util.missingProperty("receiveUid", "receiveUid", reader)
        } else if (picUrl == null) {
            throw Util.missingProperty("picUrl", "picUrl", reader)
        } else if (giftName == null) {
            throw Util.missingProperty("giftName", "giftName", reader)
        } else if (goldPrice == null) {
            throw Util.missingProperty("goldPrice", "goldPrice", reader)
        } else if (receiveCount == null) {
            throw Util.missingProperty("receiveCount", "receiveCount", reader)
        } else if (firstReceiveTime == null) {
            throw Util.missingProperty("firstReceiveTime", "firstReceiveTime", reader)
        } else if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        } else {
            // The checks above prove every local non-null, so each one is passed as a non-null
            // value.
            return SenderHeader(id.toInt(), receiveUid.toLong(), picUrl, giftName, goldPrice.toInt(),
                    receiveCount.toInt(), firstReceiveTime.toLong(), currency.toInt())
        }
    }

    override fun toJson(writer: JsonWriter, value_: SenderHeader?) {
        // A null value throws; callers who need to write null must wrap this adapter with
        // nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is always written, and picUrl goes through the GiftImage delegate on
        // output as on input.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("receiveUid")
        longAdapter.toJson(writer, value_.receiveUid)
        writer.name("picUrl")
        stringAtGiftImageAdapter.toJson(writer, value_.picUrl)
        writer.name("giftName")
        stringAdapter.toJson(writer, value_.giftName)
        writer.name("goldPrice")
        intAdapter.toJson(writer, value_.goldPrice)
        writer.name("receiveCount")
        intAdapter.toJson(writer, value_.receiveCount)
        writer.name("firstReceiveTime")
        longAdapter.toJson(writer, value_.firstReceiveTime)
        writer.name("currency")
        intAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
