/*
 * Reads and writes ExchangeCoinModel JSON through Moshi, sharing one nullable Int delegate for the
 * six number keys and one nullable String delegate for the three text keys. fromJson records each
 * key it reads as a cleared bit in a mask. When all nine were read it calls the constructor
 * directly; otherwise it calls the Kotlin defaults constructor by reflection, looked up once and
 * kept in constructorRef. toJson emits every key in declaration order.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ExchangeCoinModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangeCoinModel>() {
    /**
     * selectName returns the index in this list, which is also the when branch and the mask bit
     * position (index n is bit 1 shl n), so reordering must touch all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chargeGoldNum", "depositNum",
            "diamondNum", "drawMsg", "drawUrl", "firstRechargeTime", "goldNum", "nobleGoldNum",
            "uid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "chargeGoldNum")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "drawMsg")

    /**
     * Holds the looked-up defaults constructor; volatile so other threads see it once set, and
     * racing threads only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCoinModel>? = null

    /**
     * Capacity 39 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExchangeCoinModel").append(')')
        }

    override fun fromJson(reader: JsonReader): ExchangeCoinModel {
        // All bits start set; reading a key clears its bit even when the value is JSON null, so an
        // explicit null replaces the default.
        var mask0 = -1
        var chargeGoldNum: Int? = null
        var depositNum: Int? = null
        var diamondNum: Int? = null
        var drawMsg: String? = null
        var drawUrl: String? = null
        var firstRechargeTime: String? = null
        var goldNum: Int? = null
        var nobleGoldNum: Int? = null
        var uid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chargeGoldNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    depositNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    diamondNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    drawMsg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    drawUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    firstRechargeTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    goldNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    nobleGoldNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    uid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value; unrecognised keys are dropped, so
                    // extra keys do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was present
        if (mask0 == -512) {
            return ExchangeCoinModel(chargeGoldNum, depositNum, diamondNum, drawMsg, drawUrl,
                firstRechargeTime, goldNum, nobleGoldNum, uid)
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Nine property types, then the int mask and DefaultConstructorMarker, the signature
            // Kotlin gives the constructor that fills defaults.
            val constructorParameterTypes =
                    arrayOf<Class<*>>(Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Integer.TYPE,
                DefaultConstructorMarker::class.java)
            localConstructor =
                    ExchangeCoinModel::class.java.getDeclaredConstructor(* constructorParameterTypes).also { this.constructorRef = it }
        }
        // Bits still set in mask0 select defaults; the last null is the marker argument.
        return localConstructor.newInstance(
            chargeGoldNum, depositNum, diamondNum, drawMsg, drawUrl, firstRechargeTime,
            goldNum, nobleGoldNum, uid, mask0, null)
    }

    override fun toJson(writer: JsonWriter, model: ExchangeCoinModel?) {
        // Null input is refused; writing JSON null needs the adapter wrapped with nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in a fixed order; null properties are kept or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("chargeGoldNum")
        nullableIntAdapter.toJson(writer, model.chargeGoldNum)
        writer.name("depositNum")
        nullableIntAdapter.toJson(writer, model.depositNum)
        writer.name("diamondNum")
        nullableIntAdapter.toJson(writer, model.diamondNum)
        writer.name("drawMsg")
        nullableStringAdapter.toJson(writer, model.drawMsg)
        writer.name("drawUrl")
        nullableStringAdapter.toJson(writer, model.drawUrl)
        writer.name("firstRechargeTime")
        nullableStringAdapter.toJson(writer, model.firstRechargeTime)
        writer.name("goldNum")
        nullableIntAdapter.toJson(writer, model.goldNum)
        writer.name("nobleGoldNum")
        nullableIntAdapter.toJson(writer, model.nobleGoldNum)
        writer.name("uid")
        nullableIntAdapter.toJson(writer, model.uid)
        writer.endObject()
    }
}
