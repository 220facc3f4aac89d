/*
 * Converts RoomRocketModel to and from a JSON object with the keys rocketWater, rocketTime,
 * rocketGrade, blastGrade, showEgg, avatar and timestamp. The first six are constructor parameters
 * and share one bit mask. That mask selects a direct constructor call or a cached reflective call
 * to the default-argument constructor. Timestamp is a body property, so a separate flag tracks it
 * and it is assigned after the object exists. Writing emits all seven keys, so timestamp survives
 * a round trip.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RoomRocketModelJsonAdapter(moshi: Moshi) : JsonAdapter<RoomRocketModel>() {
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("RoomRocketModel").append(')')
        }

    /**
     * The indices 0 to 6 that selectName returns follow this order, and the when branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rocketWater", "rocketTime", "rocketGrade", "blastGrade", "showEgg",
            "avatar",
            "timestamp",
        )

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "rocketWater")

    /**
     * Serves both rocketTime and timestamp, since both are nullable Long values.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "rocketTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rocketGrade")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showEgg")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<RoomRocketModel>? = null

    override fun fromJson(reader: JsonReader): RoomRocketModel {
        var rocketWater: Float? = null
        var rocketTime: Long? = null
        var rocketGrade: Int? = null
        var blastGrade: Int? = null
        var showEgg: Boolean? = null
        var avatar: String? = null
        // Starts with every bit set, and bits 0 to 5 are cleared as the six constructor keys
        // arrive. A key whose value is JSON null still clears its bit, so null overrides the
        // declared default.
        var mask0: Int = -1
        // Becomes 1 once timestamp is read, so an absent key leaves the property's own initial
        // value of 0 untouched.
        var mask1 = 0
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rocketWater =
                        nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    rocketTime =
                        nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    rocketGrade = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    blastGrade = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    showEgg =
                        nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    avatar =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    timestamp =
                        nullableLongAdapter.fromJson(reader)
                    mask1 = 0x1
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six low bits are clear. For example, JSON with only rocketWater and
        // rocketTime gives mask0 0xfffffffc, so the reflective path runs. There rocketGrade,
        // blastGrade, showEgg and avatar receive their declared defaults 1, -1, false and the
        // empty string.
        val result: RoomRocketModel = if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RoomRocketModel(
                rocketWater = rocketWater,
                rocketTime = rocketTime,
                rocketGrade = rocketGrade,
                blastGrade = blastGrade,
                showEgg = showEgg,
                avatar = avatar
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RoomRocketModel> =
                this.constructorRef ?: RoomRocketModel::class.java.getDeclaredConstructor(
                    Float::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                rocketWater,
                rocketTime,
                rocketGrade,
                blastGrade,
                showEgg,
                avatar,
                mask0,
                null
            )
        }
        // An explicit null timestamp is still assigned here, after which timestampNotNull reports
        // 0.
        if (mask1 != 0) {
            result.timestamp = timestamp
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RoomRocketModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options order, and null values go to the delegate adapters
        // unchanged.
        writer.beginObject()
        writer.name("rocketWater")
        nullableFloatAdapter.toJson(writer, value_.rocketWater)
        writer.name("rocketTime")
        nullableLongAdapter.toJson(writer, value_.rocketTime)
        writer.name("rocketGrade")
        nullableIntAdapter.toJson(writer, value_.rocketGrade)
        writer.name("blastGrade")
        nullableIntAdapter.toJson(writer, value_.blastGrade)
        writer.name("showEgg")
        nullableBooleanAdapter.toJson(writer, value_.showEgg)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
