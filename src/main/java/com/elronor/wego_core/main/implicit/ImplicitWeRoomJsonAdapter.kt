/*
 * Reads and writes ImplicitWeRoom as a JSON object keyed uid, roomType, lang, targetType, name,
 * erbanNo and avatar. fromJson reads fields in any order, skips unknown keys and records in mask0
 * which defaulted properties appeared. If all of them did, the primary constructor is called;
 * otherwise the reflected default-argument constructor cached in constructorRef fills the gaps.
 * toJson emits the keys in the same order as options.
 */
package com.elronor.wego_core.main.implicit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ImplicitWeRoomJsonAdapter(moshi: Moshi) : JsonAdapter<ImplicitWeRoom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "roomType", "lang", "targetType", "name", "erbanNo", "avatar")
    /**
     * Shared by uid and erbanNo, which are non-null Long properties with no default, so neither of
     * them touches mask0.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet<Annotation>(), "uid")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "roomType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "lang")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "targetType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "name")

    @Volatile
    private var constructorRef: Constructor<ImplicitWeRoom>? = null
    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(ImplicitWeRoom)") }
    }

    override fun fromJson(reader: JsonReader): ImplicitWeRoom {
        // Bits follow constructor positions: roomType is 0x02, targetType 0x08, name 0x10 and
        // avatar 0x40, while 0x01, 0x04 and 0x20 belong to uid, lang and erbanNo and stay set.
        var mask0 = -1
        var uid: Long? = null
        var roomType: Int? = null
        var lang: String? = null
        var targetType: Int? = 0
        var name: String? = null
        var erbanNo: Long? = null
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = longAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid", reader)
                1 -> {
                    // A JSON null here is stored as null rather than being replaced by the VOICE
                    // default.
                    roomType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> lang = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lang", "lang", reader)
                3 -> {
                    targetType = intAdapter.fromJson(reader) ?: throw unexpectedNull("targetType", "targetType", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> erbanNo = longAdapter.fromJson(reader) ?: throw unexpectedNull("erbanNo", "erbanNo", reader)
                6 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Worked case: when roomType, targetType, name and avatar are present, 0x5A is cleared
        // from -1, giving 0xFFFFFFA5, and the direct call runs; uid, lang and erbanNo are still
        // checked one by one.
        return if (mask0 == 0xffffffa5.toInt()) {
            ImplicitWeRoom(
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                roomType = roomType,
                lang = lang ?: throw missingProperty("lang", "lang", reader),
                targetType = targetType!!,
                name = name,
                erbanNo = erbanNo ?: throw missingProperty("erbanNo", "erbanNo", reader),
                avatar = avatar
            )
        } else {
            // The type list mirrors the seven properties in order, followed by the Int mask and
            // the marker class; Long::class.java and javaPrimitiveType both denote primitive long.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ImplicitWeRoom> = this.constructorRef ?: ImplicitWeRoom::class.java.getDeclaredConstructor(Long::class.java, Int::class.javaObjectType, String::class.java, Int::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required properties are checked before the call so that a missing one is reported by
            // its JSON name; for example, a payload without name leaves 0x10 set and name becomes
            // "".
            localConstructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                roomType,
                lang ?: throw Util.missingProperty("lang", "lang", reader),
                targetType,
                name,
                erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo", reader),
                avatar,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImplicitWeRoom?) {
        // Null is refused here, so wrap this adapter with nullSafe() when a null room must be
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("roomType")
        nullableIntAdapter.toJson(writer, value_.roomType)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("targetType")
        intAdapter.toJson(writer, value_.targetType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
