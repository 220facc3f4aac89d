/*
 * Converts PrivatePhoto to and from a JSON object with five keys. fromJson reads the keys it knows
 * in any order and clears a mask bit for each one; unknown keys are skipped. When every key was
 * present it calls the constructor directly. Otherwise it calls the cached synthetic default
 * constructor, so missing fields get their declared defaults. toJson writes all five keys in a
 * fixed order.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elronor.wego_core.moshi.anno.ImageOnly2Webp
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class PrivatePhotoJsonAdapter(moshi: Moshi) : JsonAdapter<PrivatePhoto>() {

    /**
     * The position in this list is the index selectName returns, so it must match when branches 0
     * to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pid", "photoUrl", "seqNo", "createTime", "photoStatus")

    /**
     * Shared by pid, seqNo and photoStatus.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pid")

    /**
     * Qualified with ImageOnly2Webp, so the Moshi instance's adapter for that qualifier handles
     * photoUrl when reading and writing.
     */
    private val nullableStringAtImageOnly2WebpAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(ImageOnly2Webp()), "photoUrl"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createTime")

    /**
     * Looked up by reflection on the first parse that lacks a key, then reused; Volatile publishes
     * it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<PrivatePhoto>? = null

    override fun fromJson(reader: JsonReader): PrivatePhoto {
        // Starts with all bits set; each key read clears bit 0 to 4 for its field.
        var mask0 = -1
        var pid: Int? = 0
        var photoUrl: String? = null
        var seqNo: Int? = 0
        var createTime: Long? = 0L
        var photoStatus: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result for a primitive field raises an error naming that field.
                    pid = intAdapter.fromJson(reader) ?: throw unexpectedNull("pid", "pid", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    photoUrl = nullableStringAtImageOnly2WebpAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    seqNo = intAdapter.fromJson(reader) ?: throw unexpectedNull("seqNo", "seqNo", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("createTime", "createTime", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    photoStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("photoStatus", "photoStatus", reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 has its low five bits clear, which is reached only when all five keys were
        // read. For example, only pid and photoUrl leave 0xfffffffc. Bits 2 to 4 stay set, so
        // seqNo, createTime and photoStatus take their default of 0.
        if (mask0 == 0xffffffe0.toInt()) {
            // These !! calls cannot fail, because the locals start non-null and are only assigned
            // non-null values.
            return PrivatePhoto(pid!!, photoUrl, seqNo!!, createTime!!, photoStatus!!)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The signature is the five parameters, then the int mask, then a
                // DefaultConstructorMarker.
                constructor = PrivatePhoto::class.java.getDeclaredConstructor(
                    Integer.TYPE, String::class.java, Integer.TYPE, Long::class.javaPrimitiveType,
                    Integer.TYPE, Integer.TYPE, DefaultConstructorMarker::class.java
                )
                constructorRef = constructor
            }
            // Set mask bits select defaults for absent fields; the marker argument is null.
            return constructor.newInstance(pid, photoUrl, seqNo, createTime, photoStatus, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrivatePhoto?) {
        // A null value is rejected; writing null requires wrapping the adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("pid")
        intAdapter.toJson(writer, value_.pid)
        writer.name("photoUrl")
        nullableStringAtImageOnly2WebpAdapter.toJson(writer, value_.photoUrl)
        writer.name("seqNo")
        intAdapter.toJson(writer, value_.seqNo)
        writer.name("createTime")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("photoStatus")
        intAdapter.toJson(writer, value_.photoStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrivatePhoto)"
    }
}
