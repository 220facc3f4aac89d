/*
 * Converts WalletInfo to and from a JSON object of ten keys. Eight keys are required and non-null,
 * while peaNum and exchangeRatio may be absent or null. One delegate adapter per value type is
 * fetched from Moshi at construction and shared across every key of that type. fromJson gathers
 * values into nullable locals while scanning keys in any order, skips unknown keys, and checks the
 * required ones only after the object closes. toJson writes the keys back in a fixed order.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WalletInfo>() {


    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(WalletInfo)") }

    /**
     * Each key's position in this list is its branch number in fromJson's when, so this list and
     * those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargeGoldNum", "depositNum", "diamondNum",
            "goldNum", "silverCoin", "isFirstCharge", "nobleGoldNum", "peaNum", "uid",
            "exchangeRatio")

    private val doubleAdapter: JsonAdapter<Double>

    private val intAdapter: JsonAdapter<Int>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableAnyAdapter: JsonAdapter<Any?>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The name argument only labels error messages, and this Double adapter also handles
        // diamondNum, goldNum and silverCoin, just as intAdapter also covers nobleGoldNum and uid.
        this.doubleAdapter = moshi.adapter(Double::class.java, emptySet<Annotation>(),
                "chargeGoldNum")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet<Annotation>(),
                "depositNum")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet<Annotation>(),
                "isFirstCharge")
        // Moshi's adapter for Any reads whatever JSON shape appears into maps, lists, strings,
        // booleans or Doubles, so a peaNum of 5 comes back as 5.0.
        this.nullableAnyAdapter = moshi.adapter(Any::class.java, emptySet<Annotation>(), "peaNum")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(),
                "exchangeRatio")
    }

    override fun fromJson(reader: JsonReader): WalletInfo {
        var chargeGoldNum: Double? = null
        var depositNum: Int? = null
        var diamondNum: Double? = null
        var goldNum: Double? = null
        var silverCoin: Double? = null
        var isFirstCharge: Boolean? = null
        var nobleGoldNum: Int? = null
        var peaNum: Any? = null
        var uid: Int? = null
        var exchangeRatio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped, while a duplicate key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                0 -> chargeGoldNum = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeGoldNum",
                        "chargeGoldNum", reader)
                // A fractional number such as 3.5 makes the int adapter fail rather than truncate.
                1 -> depositNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depositNum",
                        "depositNum", reader)
                2 -> diamondNum = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diamondNum",
                        "diamondNum", reader)
                3 -> goldNum = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldNum",
                        "goldNum", reader)
                4 -> silverCoin = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silverCoin",
                        "silverCoin", reader)
                5 -> isFirstCharge = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstCharge",
                        "isFirstCharge", reader)
                6 -> nobleGoldNum = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nobleGoldNum",
                        "nobleGoldNum", reader)
                // There is no null check here, so an explicit JSON null and a missing key both
                // leave peaNum null.
                7 -> peaNum = this.nullableAnyAdapter.fromJson(reader)
                8 -> uid = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                // Like peaNum, exchangeRatio stays null when the key is absent or holds JSON null.
                9 -> exchangeRatio = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the eight required values are checked, and the first missing one in argument order
        // raises missingProperty, starting with chargeGoldNum.
        return WalletInfo(
                chargeGoldNum = chargeGoldNum ?: throw Util.missingProperty("chargeGoldNum",
                    "chargeGoldNum", reader),
                depositNum = depositNum ?: throw Util.missingProperty("depositNum", "depositNum",
                    reader),
                diamondNum = diamondNum ?: throw Util.missingProperty("diamondNum", "diamondNum",
                    reader),
                goldNum = goldNum ?: throw Util.missingProperty("goldNum", "goldNum", reader),
                silverCoin = silverCoin ?: throw Util.missingProperty("silverCoin", "silverCoin",
                    reader),
                isFirstCharge = isFirstCharge ?: throw Util.missingProperty("isFirstCharge",
                    "isFirstCharge", reader),
                nobleGoldNum = nobleGoldNum ?: throw Util.missingProperty("nobleGoldNum",
                    "nobleGoldNum", reader),
                peaNum = peaNum,
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                exchangeRatio = exchangeRatio
        )
    }

    override fun toJson(writer: JsonWriter, info: WalletInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargeGoldNum")
        this.doubleAdapter.toJson(writer, info.chargeGoldNum)
        writer.name("depositNum")
        this.intAdapter.toJson(writer, info.depositNum)
        writer.name("diamondNum")
        this.doubleAdapter.toJson(writer, info.diamondNum)
        writer.name("goldNum")
        // goldNum and silverCoin are mutable, so the values written are whatever they hold at the
        // moment of the call.
        this.doubleAdapter.toJson(writer, info.goldNum)
        writer.name("silverCoin")
        this.doubleAdapter.toJson(writer, info.silverCoin)
        writer.name("isFirstCharge")
        this.booleanAdapter.toJson(writer, info.isFirstCharge)
        writer.name("nobleGoldNum")
        this.intAdapter.toJson(writer, info.nobleGoldNum)
        // Whether a null peaNum or exchangeRatio writes its key with null or drops the key depends
        // on the writer's serializeNulls setting.
        writer.name("peaNum")
        this.nullableAnyAdapter.toJson(writer, info.peaNum)
        writer.name("uid")
        this.intAdapter.toJson(writer, info.uid)
        writer.name("exchangeRatio")
        this.nullableStringAdapter.toJson(writer, info.exchangeRatio)
        writer.endObject()
    }
}
