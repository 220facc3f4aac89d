/*
 * Moshi adapter that maps InRoomInfo to a JSON object with keys uid, roomId, title, type and
 * valid. fromJson throws a JsonDataException naming the field when any value is an explicit JSON
 * null, or when uid, roomId, title or type is missing. Only valid may be absent, in which case the
 * synthetic defaults constructor supplies false. toJson always writes all five keys in a fixed
 * order.
 */
package com.elronor.wego_core.user.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.frame.bean.RoomType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InRoomInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InRoomInfo>() {
    /**
     * selectName returns the position in this list, from 0 for uid to 4 for valid, and -1 for
     * unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "roomId", "title", "type",
        "valid")

    /**
     * A single primitive long adapter serves both uid and roomId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "valid")

    /**
     * Resolved and cached on first use of the reflective path; a race between threads only causes
     * the lookup to run twice.
     */
    @Volatile
    private var constructorRef: Constructor<InRoomInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InRoomInfo)"

    override fun fromJson(reader: JsonReader): InRoomInfo? {
        var uid: Long? = null
        var roomId: Long? = null
        var title: String? = null
        var type: RoomType? = null
        // Starts as false, not null, so the reflective branch has a value to pass; bit 4 stays set
        // there, so the constructor uses the declared default instead.
        var valid: Boolean? = false
        reader.beginObject()
        // Only bit 4 is ever cleared, because valid (parameter 4) is the only constructor
        // parameter with a default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, while an absent key is caught after the
                    // loop by missingProperty.
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "uid", reader)
                }

                1 -> {
                    roomId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("roomId", "roomId", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    type = roomTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }

                4 -> {
                    valid = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("valid", "valid", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }

        reader.endObject()
        // 0xffffffef means bit 4 was cleared, so the valid key was present. An object with only
        // uid, roomId, title and type leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InRoomInfo(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                valid = valid!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<InRoomInfo> = this.constructorRef ?:
            InRoomInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, RoomType::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required fields are still checked here, and the set bit 4 makes the constructor
            // substitute valid's default of false.
            return localConstructor.newInstance(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                valid,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InRoomInfo?) {
        // A null value throws; wrap this adapter with nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        roomTypeAdapter.toJson(writer, value_.type)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.endObject()
    }
}
