/*
 * Converts CrystalBillRecordInfo to and from JSON with Moshi, handing each field to a nullable
 * Int, Long or String adapter. fromJson reads the object key by key and records in a bit mask
 * which of the six keys appeared. It then calls either the plain constructor or the Kotlin
 * default-argument constructor, so absent fields get their declared defaults. toJson writes all
 * six keys in a fixed order.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CrystalBillRecordInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrystalBillRecordInfo>() {
    /**
     * The key order here fixes the indexes selectName returns, which the when branches and the
     * mask bits in fromJson rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "recordTime", "silvercoinNum", "type", "uid", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "recordTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "silvercoinNum")

    /**
     * The default-argument constructor, found by reflection once and then cached; a race between
     * threads at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CrystalBillRecordInfo>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CrystalBillRecordInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): CrystalBillRecordInfo {
        var id: Int? = null
        var recordTime: Long? = null
        var name: String? = null
        var type: Int? = null
        var uid: Int? = null
        var silvercoinNum: String? = null
        // Starts with every bit set; each key read clears its own bit, from bit 0 for id up to bit
        // 5 for name.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // -2 has every bit but bit 0 set, so this clears only id's bit; an explicit
                    // JSON null still counts as present and gives null, not the default.
                    mask = mask and -2
                }

                1 -> {
                    recordTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    silvercoinNum = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    uid = nullableIntAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
            }
        }
        reader.endObject()
        // -64 means bits 0 to 5 are all cleared, so every key was present and no defaults are
        // needed.
        return if (mask == -64) {
            CrystalBillRecordInfo(
                id = id,
                recordTime = recordTime,
                silvercoinNum = silvercoinNum,
                type = type,
                uid = uid,
                name = name
            )
        } else {
            // The parameter types match the six fields plus the int mask and marker that Kotlin
            // adds for default arguments.
            val localConstructor = constructorRef ?: CrystalBillRecordInfo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Bits still set select defaults: with only id and name read, mask is -34, so
            // recordTime, silvercoinNum, type and uid become 0L, "", 0 and 0.
            localConstructor.newInstance(id, recordTime, silvercoinNum, type, uid, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CrystalBillRecordInfo?) {
        // Null is rejected; callers must wrap the adapter in nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("recordTime")
        nullableLongAdapter.toJson(writer, value.recordTime)
        writer.name("silvercoinNum")
        nullableStringAdapter.toJson(writer, value.silvercoinNum)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("uid")
        nullableIntAdapter.toJson(writer, value.uid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
