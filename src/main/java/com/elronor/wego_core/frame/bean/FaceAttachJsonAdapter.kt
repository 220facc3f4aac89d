/*
 * Converts FaceAttach to and from JSON with Moshi, passing each field to a per-type adapter
 * fetched once when the adapter is built. fromJson matches each key against the options table and
 * skips unknown keys. It records in a bitmask which defaulted properties were read. If all were
 * read it calls the constructor directly; otherwise it calls the synthetic defaults constructor
 * through reflection and caches it. toJson always writes the same three names in a fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.face.bean.FaceReceiveInfo
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class FaceAttachJsonAdapter(moshi: Moshi) : JsonAdapter<FaceAttach>() {

    /**
     * selectName returns a name's index in this table, so this order must match the when branches
     * 0, 1 and 2.
     */
    private val options = JsonReader.Options.of("uid", "faceReceiveInfo", "receiveFaces")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "uid")

    private val nullableFaceReceiveInfoAdapter = moshi.adapter<FaceReceiveInfo?>(FaceReceiveInfo::class.java, emptySet(), "faceReceiveInfo")

    private val nullableListOfFaceReceiveInfoAdapter = moshi.adapter<List<FaceReceiveInfo>?>(Types.newParameterizedType(List::class.java, FaceReceiveInfo::class.java), emptySet(), "receiveFaces")

    /**
     * Volatile makes a constructor found on one thread visible to the others; if two threads race,
     * both just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FaceAttach>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(FaceAttach)") }

    override fun fromJson(reader: JsonReader): FaceAttach {
        // The 0 is only a placeholder: if uid is absent, its mask bit stays set and the
        // constructor default is used instead.
        var uid: Long? = 0

        var faceReceiveInfo: FaceReceiveInfo? = null

        var receiveFaces: List<FaceReceiveInfo>? = null
        // Each property with a default clears its bit once read; bits still set use the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for uid throws rather than falling back to the
                    // default.
                    uid = longAdapter.fromJson(reader) ?: throw Util.missingProperty("uid", "uid", reader)
                    mask = mask and 0x1.inv()
                }
                // No mask bit is cleared here, so faceReceiveInfo has no default and stays null
                // when the key is absent.
                1 -> faceReceiveInfo = nullableFaceReceiveInfoAdapter.fromJson(reader)
                2 -> {
                    receiveFaces = nullableListOfFaceReceiveInfoAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // -6 is -1 with bits 0x1 and 0x4 cleared, so both uid and receiveFaces were read; JSON
        // holding only uid leaves mask at -2 and takes the reflective path.
        if (mask == -6) {
            return FaceAttach(
                uid = uid as Long,
                faceReceiveInfo = faceReceiveInfo,
                receiveFaces = receiveFaces
            )
        }
        val localConstructor: Constructor<FaceAttach> = this.constructorRef
            ?: FaceAttach::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                FaceReceiveInfo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask tells the constructor which
        // arguments to replace with their defaults.
        return localConstructor.newInstance(uid, faceReceiveInfo, receiveFaces, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FaceAttach?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("faceReceiveInfo")
        nullableFaceReceiveInfoAdapter.toJson(writer, value_.faceReceiveInfo)
        writer.name("receiveFaces")
        nullableListOfFaceReceiveInfoAdapter.toJson(writer, value_.receiveFaces)
        writer.endObject()
    }
}
