/*
 * Reads and writes BandStatusDetailInfo as a JSON object with five fixed keys. fromJson walks the
 * object once, keeping each known key's value and clearing that key's bit in a mask. If all five
 * keys appeared it calls the primary constructor; otherwise it calls Kotlin's default-argument
 * constructor, which fills in the missing ones. That constructor is found by reflection once and
 * cached in a volatile field shared by later calls. toJson writes all five keys in the same fixed
 * order.
 */
package com.elronor.wego_core.frame.bean.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BandStatusDetailInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BandStatusDetailInfo>() {
    /**
     * Each name's index here is the number selectName returns in fromJson, so this order must stay
     * in step with the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relateType",
            "blockType", "status", "reason", "blockEndTime")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "relateType")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "blockEndTime")

    /**
     * The constructor is looked up lazily and kept here; volatile makes a value stored by one
     * thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BandStatusDetailInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${BandStatusDetailInfo::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): BandStatusDetailInfo {
        var relateType: Int? = null
        var blockType: Int? = null
        var status: String? = null
        var reason: String? = null
        var blockEndTime: Long? = null
        // Starts with all bits set; each key seen clears its own bit, from 0x1 for relateType up
        // to 0x10 for blockEndTime. A key present with a JSON null still clears its bit, so that
        // field ends up null instead of taking its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    relateType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    blockType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    blockEndTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1f.inv() means all five low bits were cleared, so every key was present. For example,
        // input holding only status leaves the mask at -1 and ~0x4. The else branch then runs, and
        // the constructor sets relateType, blockType and blockEndTime to 0 and reason to null.
        return if (mask0 == 0x1f.inv()) {
            BandStatusDetailInfo(
                    relateType = relateType,
                    blockType = blockType,
                    status = status,
                    reason = reason,
                    blockEndTime = blockEndTime
            )
        } else {
            val localConstructor = constructorRef
            // The signature lists the five property types, then the Int mask and the marker type
            // that Kotlin's default-argument constructor takes; the marker argument is passed as
            // null below.
            val constructor = localConstructor ?: BandStatusDetailInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, Long::class.javaObjectType, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            constructor.newInstance(relateType,
                blockType,
                status,
                reason,
                blockEndTime,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BandStatusDetailInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relateType")
        nullableIntAdapter.toJson(writer, value.relateType)
        writer.name("blockType")
        nullableIntAdapter.toJson(writer, value.blockType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("blockEndTime")
        nullableLongAdapter.toJson(writer, value.blockEndTime)
        writer.endObject()
    }
}
