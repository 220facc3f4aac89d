/*
 * Converts RechargeInfoModel to and from a JSON object with Moshi, using one delegate adapter per
 * value kind, each built once from the Moshi instance. Reading walks the object's keys and matches
 * each against a fixed name table. It stores the value and clears that key's bit in a mask.
 * Afterwards the mask chooses the plain constructor when every key appeared, or a reflective
 * defaults constructor when some did not. That constructor is looked up once and cached in a
 * volatile field. Writing emits all eleven keys in table order.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RechargeInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RechargeInfoModel>() {
    /**
     * Positions in this table are the indices selectName returns, so the order must match the when
     * branches in fromJson and the bit each branch clears: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargeProdId", "prodName", "prodDesc", "prodStatus", "money", "changeGoldRate", "giftGoldNum", "firstGiftGoldNum", "channel", "seqNo", "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "chargeProdId")
    /**
     * Shared by all six non-null Int properties; the name argument only labels error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "prodStatus")
    /**
     * Uses the boxed Int type so that JSON null can be read and written for seqNo and type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "seqNo")

    /**
     * Caches the reflective constructor lookup; if two threads race, each looks it up and the last
     * write is kept, and both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RechargeInfoModel>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(RechargeInfoModel)") }

    override fun fromJson(reader: JsonReader): RechargeInfoModel {
        var chargeProdId: String? = null
        var prodName: String? = null
        var prodDesc: String? = null
        // The zero starting values are only placeholders; when a key is missing, its bit stays set
        // and the defaults constructor ignores the value passed for it.
        var prodStatus: Int? = 0
        var money: Int? = 0
        var changeGoldRate: Int? = 0
        var giftGoldNum: Int? = 0
        var firstGiftGoldNum: Int? = 0
        var channel: Int? = 0
        var seqNo: Int? = null
        var type: Int? = null
        // A set bit marks a parameter that was not read and keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated known
            // key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chargeProdId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here rather than falling
                    // back to the property's default.
                    if (chargeProdId == null) {
                        throw Util.unexpectedNull("chargeProdId", "chargeProdId", reader)
                    }
                    // Clears bit 0, since -1 and -2 gives -2. Each later branch clears its own bit
                    // the same way; for example, index 3 uses -9 to clear bit 3.
                    mask0 = mask0 and -2
                }
                1 -> {
                    prodName = stringAdapter.fromJson(reader)
                    if (prodName == null) {
                        throw Util.unexpectedNull("prodName", "prodName", reader)
                    }
                    mask0 = mask0 and -3
                }
                2 -> {
                    prodDesc = stringAdapter.fromJson(reader)
                    if (prodDesc == null) {
                        throw Util.unexpectedNull("prodDesc", "prodDesc", reader)
                    }
                    mask0 = mask0 and -5
                }
                3 -> {
                    prodStatus = intAdapter.fromJson(reader)
                    if (prodStatus == null) {
                        throw Util.unexpectedNull("prodStatus", "prodStatus", reader)
                    }
                    mask0 = mask0 and -9
                }
                4 -> {
                    money = intAdapter.fromJson(reader)
                    if (money == null) {
                        throw Util.unexpectedNull("money", "money", reader)
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    changeGoldRate = intAdapter.fromJson(reader)
                    if (changeGoldRate == null) {
                        throw Util.unexpectedNull("changeGoldRate", "changeGoldRate", reader)
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    giftGoldNum = intAdapter.fromJson(reader)
                    if (giftGoldNum == null) {
                        throw Util.unexpectedNull("giftGoldNum", "giftGoldNum", reader)
                    }
                    mask0 = mask0 and -65
                }
                7 -> {
                    firstGiftGoldNum = intAdapter.fromJson(reader)
                    if (firstGiftGoldNum == null) {
                        throw Util.unexpectedNull("firstGiftGoldNum", "firstGiftGoldNum", reader)
                    }
                    mask0 = mask0 and -129
                }
                8 -> {
                    channel = intAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                    mask0 = mask0 and -257
                }
                9 -> {
                    // There is no null check here, so a JSON null for seqNo is accepted and still
                    // counts as present.
                    seqNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
            }
        }
        reader.endObject()
        // -2048 has only the low eleven bits clear, so this holds exactly when all eleven keys
        // were read; the casts and !! cannot fail because each branch already rejected null.
        if (mask0 == -2048) {
            return RechargeInfoModel(
                chargeProdId = chargeProdId as String,
                prodName = prodName as String,
                prodDesc = prodDesc as String,
                prodStatus = prodStatus!!,
                money = money!!,
                changeGoldRate = changeGoldRate!!,
                giftGoldNum = giftGoldNum!!,
                firstGiftGoldNum = firstGiftGoldNum!!,
                channel = channel!!,
                seqNo = seqNo,
                type = type
            )
        }
        // Some parameters were absent: use the synthetic constructor that fills in defaults.
        val localConstructor: Constructor<RechargeInfoModel> = this.constructorRef ?:
        RechargeInfoModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { this.constructorRef = it }
        // The arguments follow the declared parameter order, then the mask, then null for the
        // marker; for each bit still set, the constructor substitutes that property's declared
        // default.
        return localConstructor.newInstance(
            chargeProdId,
            prodName,
            prodDesc,
            prodStatus,
            money,
            changeGoldRate,
            giftGoldNum,
            firstGiftGoldNum,
            channel,
            seqNo,
            type,
            mask0,
            null
        )
    }

    /**
     * Writes every property in table order, including seqNo and type when they are null; a null
     * model throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RechargeInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargeProdId")
        stringAdapter.toJson(writer, value_.chargeProdId)
        writer.name("prodName")
        stringAdapter.toJson(writer, value_.prodName)
        writer.name("prodDesc")
        stringAdapter.toJson(writer, value_.prodDesc)
        writer.name("prodStatus")
        intAdapter.toJson(writer, value_.prodStatus)
        writer.name("money")
        intAdapter.toJson(writer, value_.money)
        writer.name("changeGoldRate")
        intAdapter.toJson(writer, value_.changeGoldRate)
        writer.name("giftGoldNum")
        intAdapter.toJson(writer, value_.giftGoldNum)
        writer.name("firstGiftGoldNum")
        intAdapter.toJson(writer, value_.firstGiftGoldNum)
        writer.name("channel")
        intAdapter.toJson(writer, value_.channel)
        writer.name("seqNo")
        nullableIntAdapter.toJson(writer, value_.seqNo)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
