/*
 * Converts FaceReceiveInfo to and from JSON with Moshi. fromJson matches each name against a fixed
 * options table and hands the value to a per-type adapter. It clears one mask bit for every
 * property it reads and skips unknown names. When all four properties were read, it calls the
 * normal constructor. Otherwise it calls the defaults-aware constructor through reflection,
 * passing the mask so absent properties get their declared defaults. toJson always writes all four
 * names in the same order.
 */
package com.elronor.wego_core.face.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FaceReceiveInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FaceReceiveInfo>() {
    /**
     * The order of these names sets the indexes that selectName returns, which must match the 0..3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "nick", "faceId", "resultIndexes"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nick")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "faceId")
    /**
     * The element type is the boxed Integer class because a generic List cannot hold primitive
     * ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "resultIndexes")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<FaceReceiveInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FaceReceiveInfo)"
    }

    override fun fromJson(reader: JsonReader): FaceReceiveInfo {
        var uid: Long = 0L
        var nick: String? = null
        var faceId: Int = 0
        var resultIndexes: List<Int>? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for uid throws instead of falling back to a default.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null is accepted for nick and still counts as present, so its bit is
                    // cleared.
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    faceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faceId", "faceId", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    resultIndexes = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultIndexes", "resultIndexes", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, meaning all four were read; if only nick is
        // missing, the mask is -14 (bit 0x2 still set) and the reflective path runs.
        if (mask0 == -16) {
            return FaceReceiveInfo(
                uid = uid,
                nick = nick,
                faceId = faceId,
                resultIndexes = resultIndexes as List<Int>
            )
        }
        // The lookup result is cached in a volatile field, so concurrent first calls may each look
        // it up before one of them stores it.
        val localConstructor: Constructor<FaceReceiveInfo> = this.constructorRef
            ?: FaceReceiveInfo::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 tells the constructor to replace that argument with its default;
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(uid, nick, faceId, resultIndexes, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: FaceReceiveInfo?) {
        if (value_ == null) {
            // A null value throws here, so writing nullable values needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("faceId")
        intAdapter.toJson(writer, value_.faceId)
        writer.name("resultIndexes")
        listOfIntAdapter.toJson(writer, value_.resultIndexes)
        writer.endObject()
    }
}
