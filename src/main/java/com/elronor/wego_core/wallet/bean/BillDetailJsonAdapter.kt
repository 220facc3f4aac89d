/*
 * Converts JSON objects to BillDetail and back, using one delegate adapter per value type.
 * fromJson reads keys in any order and passes each known key to its delegate. It clears one bit of
 * a mask for each key it sees and skips unknown keys. If all fifteen keys appeared, it calls the
 * constructor directly. Otherwise it uses the default-arguments constructor, which is looked up
 * once by reflection and then cached, so absent properties keep their declared defaults. toJson
 * writes the fifteen names in a fixed order and maps the details property to the key detailDTOS.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class BillDetailJsonAdapter(moshi: Moshi) : JsonAdapter<BillDetail>() {
    /**
     * The position of each key here is the index selectName returns. Each index must match its
     * branch and its mask bit in fromJson, so moving a name breaks that pairing.
     */
    private val options = JsonReader.Options.of("date", "giftId", "giftName", "giftNum",
        "giftPict", "showStr", "goldNum", "silverCoinNum", "gameName", "recordTime", "srcNick",
        "targetNick", "pic", "detailDTOS", "isExpand")

    /**
     * The last argument of each lookup is a property name that is used when a failed lookup is
     * reported. One adapter serves every property of its type.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "date")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "giftName")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "giftNum")

    /**
     * Qualified with GiftImage, so Moshi resolves whatever adapter is registered for that
     * annotation. Both giftPict and pic are read and written through it.
     */
    private val nullableStringAtGiftImageAdapter = moshi.adapter<String?>(String::class.java,
        setOf(GiftImage()), "giftPict")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "goldNum")

    /**
     * Labelled with the property name details, although the JSON key it handles is detailDTOS.
     */
    private val nullableListOfStarlightDetailsAdapter =
        moshi.adapter<List<StarlightDetails>?>(Types.newParameterizedType(List::class.java,
        StarlightDetails::class.java), emptySet(), "details")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isExpand")

    /**
     * Holds the default-arguments constructor once it has been found. Volatile makes the cached
     * value visible to other threads. Threads racing on the first miss each look up an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BillDetail>? = null

    override fun toString(): String = buildString(capacity = 32) {
        append("GeneratedJsonAdapter(").append("BillDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): BillDetail {
        // Starts with all bits set, and each key read clears bit n for option index n. A bit still
        // set therefore marks a property absent from the JSON. A key present with a JSON null
        // still clears its bit, so the null replaces any default.
        var mask = -1
        reader.beginObject()
        var date: Long? = null
        var giftId: Long? = null
        var giftName: String? = null
        var giftNum: Int? = null
        var giftPict: String? = null
        var showStr: String? = null
        var goldNum: Double? = null
        var silverCoinNum: Double? = null
        var gameName: String? = null
        var recordTime: Long? = null
        var srcNick: String? = null
        var targetNick: String? = null
        var pic: String? = null
        var details: List<StarlightDetails>? = null
        // Placeholder for the primitive parameter. If the key is absent, bit 14 stays set and this
        // false is ignored in favour of the default.
        var isExpand = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value instead of failing
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    giftId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    giftName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    giftNum = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    giftPict = nullableStringAtGiftImageAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    showStr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    goldNum = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    silverCoinNum = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    gameName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    recordTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    srcNick = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    targetNick = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    pic = nullableStringAtGiftImageAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    details = nullableListOfStarlightDetailsAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    // A null here, as from "isExpand": null, raises a JsonDataException naming
                    // both the property and the JSON key.
                    isExpand = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                        "isExpand",
                        "isExpand", reader
                    )
                    mask = mask and 16384.inv()
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 to 14 cleared, meaning all fifteen keys appeared. For example,
        // JSON carrying only date and giftId leaves mask at -4 and takes the reflective path
        // below.
        if (mask == -32768) return BillDetail(date, giftId, giftName, giftNum, giftPict, showStr,
            goldNum, silverCoinNum, gameName, recordTime, srcNick, targetNick, pic, details,
                isExpand
        )

        @Suppress("UNCHECKED_CAST")
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter types must match the primary constructor in order, followed by the int
            // mask and the marker type. Adding or retyping a property means changing this list,
            // the options and the bits together.
            constructor = BillDetail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker slot.
        return constructor.newInstance(date, giftId, giftName, giftNum, giftPict, showStr, goldNum,
            silverCoinNum, gameName, recordTime, srcNick, targetNick, pic, details, isExpand, mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillDetail?) {
        // Null input is refused here. Callers that need null output wrap this adapter with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        // Every name is written even when its value is null. Whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("giftId")
        nullableLongAdapter.toJson(writer, value_.giftId)
        writer.name("giftName")
        nullableStringAdapter.toJson(writer, value_.giftName)
        writer.name("giftNum")
        nullableIntAdapter.toJson(writer, value_.giftNum)
        writer.name("giftPict")
        nullableStringAtGiftImageAdapter.toJson(writer, value_.giftPict)
        writer.name("showStr")
        nullableStringAdapter.toJson(writer, value_.showStr)
        writer.name("goldNum")
        nullableDoubleAdapter.toJson(writer, value_.goldNum)
        writer.name("silverCoinNum")
        nullableDoubleAdapter.toJson(writer, value_.silverCoinNum)
        writer.name("gameName")
        nullableStringAdapter.toJson(writer, value_.gameName)
        writer.name("recordTime")
        nullableLongAdapter.toJson(writer, value_.recordTime)
        writer.name("srcNick")
        nullableStringAdapter.toJson(writer, value_.srcNick)
        writer.name("targetNick")
        nullableStringAdapter.toJson(writer, value_.targetNick)
        writer.name("pic")
        nullableStringAtGiftImageAdapter.toJson(writer, value_.pic)
        writer.name("detailDTOS")
        nullableListOfStarlightDetailsAdapter.toJson(writer, value_.details)
        writer.name("isExpand")
        booleanAdapter.toJson(writer, value_.isExpand)
        writer.endObject()
    }
}
