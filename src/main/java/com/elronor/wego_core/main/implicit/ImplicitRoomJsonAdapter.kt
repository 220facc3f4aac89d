/*
 * Converts ImplicitRoom to and from JSON with uid and roomType fields. When roomType is present,
 * even as null, fromJson calls the primary constructor directly. When roomType is absent, it calls
 * Kotlin's defaults constructor through reflection so that the class's own default applies. A
 * missing or null uid throws in both cases.
 */
package com.elronor.wego_core.main.implicit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.RoomType
import java.lang.reflect.Constructor

class ImplicitRoomJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImplicitRoom>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uid", "roomType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "uid"
    )

    private val nullableRoomTypeAdapter: JsonAdapter<RoomType?> = moshi.adapter(
        RoomType::class.java,
        emptySet(), "roomType"
    )

    @Volatile
    private var constructorRef: Constructor<ImplicitRoom>? = null

    override fun fromJson(reader: JsonReader): ImplicitRoom {
        var uid: Long? = null
        reader.beginObject()
        // Tracks which parameters still need their default value: it starts with all bits set, and
        // bit 1 (0x2) stands for roomType.
        var mask1 = -1
        var roomType: RoomType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid", "uid", reader)
                }

                1 -> {
                    roomType = nullableRoomTypeAdapter.fromJson(reader)
                    // Clearing bit 1 records that roomType was given, so an explicit JSON null is
                    // kept rather than replaced by VOICE.
                    mask1 = mask1 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only bit 1 cleared, which means roomType was read and no default
        // is needed.
        if (mask1 == 0xFFFFFFFD.toInt()) {
            return ImplicitRoom(
                uid = uid ?: throw Util.missingProperty("uid", "uid",
                    reader),
                roomType = roomType
            )
        } else {
            val localConstructor: Constructor<ImplicitRoom>? = constructorRef
            // The parameter types follow the defaults constructor's signature: a primitive long
            // uid, a RoomType, the int mask and the marker type.
            val constructor = localConstructor ?: ImplicitRoom::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                RoomType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // For example, {"uid":5} leaves mask1 at -1, so the instance gets uid 5 and roomType
            // VOICE; the trailing null fills the marker slot.
            return constructor.newInstance(
                uid ?: throw Util.missingProperty(
                    "uid", "uid",
                    reader
                ),
                roomType,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ImplicitRoom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("roomType")
        nullableRoomTypeAdapter.toJson(writer, value.roomType)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ImplicitRoom").append(')')
    }
}
