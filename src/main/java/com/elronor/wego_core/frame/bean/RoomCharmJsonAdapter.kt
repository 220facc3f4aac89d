/*
 * Reads and writes RoomCharm as a JSON object through Moshi, treating roomId and timestamps as
 * required and latestCharm as optional. While reading, a bit mask records whether latestCharm
 * appeared. If it did, the primary constructor is called. Otherwise a reflective constructor that
 * takes the mask fills in the declared default. That reflective constructor is looked up once and
 * kept in a volatile field for later calls on this instance.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RoomCharmJsonAdapter(moshi: Moshi) : JsonAdapter<RoomCharm>() {

    private val options = JsonReader.Options.of(
            "roomId",
            "timestamps",
            "latestCharm")

    private val longAdapter = moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!, emptySet(),"roomId")

    /**
     * Adapter for the whole latestCharm map, built from a parameterized Map<String,
     * RoomCharmValue> type.
     */
    private val nullableMapOfStringRoomCharmValueAdapter =
            moshi.adapter<Map<String, RoomCharmValue>?>(
                    Types.newParameterizedType(Map::class.java, String::class.java, RoomCharmValue::class.java),
                    emptySet(),
                    "latestCharm"
            )

    // @Volatile 变量不会被线程拷贝副本，而是会直接在主内存中读取。
    @Volatile
    private var constructorRef: Constructor<RoomCharm>? = null

    override fun fromJson(reader: JsonReader): RoomCharm {
        var roomId: Long? = null
        var timestamps: Long? = null
        var latestCharm: Map<String, RoomCharmValue>? = null
        // Every bit starts set, meaning use the default; bit 2 is cleared when latestCharm, the
        // third parameter, is read.
        var constructorMarker: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    roomId = longAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw unexpectedNull("roomId", "roomId", reader)
                    }
                }
                1 -> {
                    timestamps = longAdapter.fromJson(reader)
                    if (timestamps == null) {
                        throw unexpectedNull("timestamps", "timestamps", reader
                        )
                    }
                }
                2 -> {
                    latestCharm =
                            nullableMapOfStringRoomCharmValueAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // still counts as present: -1 and 0xfffffffb gives 0xfffffffb.
                    constructorMarker = constructorMarker and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A marker of 0xfffffffb means latestCharm was present, so the ordinary constructor is
        // enough; the missing-property checks for roomId and timestamps run while its arguments
        // are evaluated.
        return if (constructorMarker == 0xfffffffb.toInt()) {
            RoomCharm(
                    roomId = roomId ?: throw missingProperty("roomId", "roomId", reader),
                    timestamps = timestamps
                            ?: throw missingProperty("timestamps", "timestamps", reader),
                    latestCharm = latestCharm
            )
        } else {
            // With the marker still -1, the defaults constructor is needed. Its extra Int is the
            // mask, where a set bit asks for that parameter's default, and its last parameter
            // takes the marker type, passed as null. Only latestCharm has a default, so only its
            // bit has an effect.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RoomCharm> = this.constructorRef ?:
            (RoomCharm::class.java).getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Two threads may both look the constructor up before either stores it; both find
                // the same constructor, so whichever write lands last leaves an equivalent value.
                this.constructorRef = it
            }
            // Arguments are evaluated before the reflective call, so a missing roomId or
            // timestamps throws missingProperty rather than a reflection error.
            localConstructor.newInstance(
                    roomId ?: throw missingProperty("roomId", "roomId", reader),
                    timestamps ?: throw missingProperty("timestamps", "timestamps", reader),
                    latestCharm,
                    constructorMarker,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomCharm?) {
        // Null input is refused before any writing begins.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)

        writer.name("timestamps")
        longAdapter.toJson(writer, value_.timestamps)

        // The latestCharm name is always written, and a null map is handed to the nullable map
        // adapter as it stands.
        writer.name("latestCharm")
        nullableMapOfStringRoomCharmValueAdapter.toJson(writer, value_.latestCharm)

        writer.endObject()
    }

    /**
     * Capacity 31 matches the length of the appended text.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(RoomCharm)") }
}
