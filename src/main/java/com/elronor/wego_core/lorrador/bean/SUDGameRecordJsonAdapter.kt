/*
 * Converts a SUDGameRecord to and from a JSON object with Moshi, holding one delegate adapter per
 * value type. fromJson gathers keys in any order and clears mask bits only for winNum, icon,
 * miniIcon, color and type. It then builds the object either through the primary constructor or
 * through a cached reflective defaults constructor that receives the mask. The records property
 * travels under the JSON key recordVOS, its elements go through whatever adapter the Moshi
 * instance resolves for SUDGameRecordChild, and toJson writes all eight properties in a fixed
 * order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SUDGameRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SUDGameRecord>() {
    /**
     * Positions here are the indexes selectName returns in fromJson; recordVOS at 7 is the key for
     * the records property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winNum", "playNum", "times",
        "icon", "miniIcon", "color", "type", "recordVOS")

    /**
     * Shared by winNum, playNum and times, each of which may be null or absent.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "winNum")

    /**
     * Shared by icon, miniIcon and color.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "icon")

    /**
     * type is the only non-null property, and fromJson rejects a JSON null for it through
     * unexpectedNull.
     */
    private val gameTypeAdapter: JsonAdapter<GameType> =
        moshi.adapter<GameType>(GameType::class.java, emptySet(), "type")

    /**
     * The list itself may be null, and the element type given to newParameterizedType decides
     * which adapter Moshi uses for each entry.
     */
    private val nullableListOfSUDGameRecordChildAdapter:
            JsonAdapter<List<SUDGameRecordChild>?> =
        moshi.adapter<List<SUDGameRecordChild>?>(Types.newParameterizedType(List::class.java,
        SUDGameRecordChild::class.java), emptySet(), "records")

    @Volatile
    private var constructorRef: Constructor<SUDGameRecord>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SUDGameRecord").append(')')
    }

    override fun fromJson(reader: JsonReader): SUDGameRecord {
        // All bits are set at the start. A read clears 0x1 for winNum, 0x8 for icon, 0x10 for
        // miniIcon, 0x20 for color and 0x40 for type, while playNum, times and recordVOS clear
        // none.
        var localMask = -1
        var winNum: Long? = null
        var playNum: Long? = null
        var times: Long? = null
        var icon: String? = null
        var miniIcon: String? = null
        var color: String? = null
        var type: GameType? = null
        var records: List<SUDGameRecordChild>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1; for a key met twice, the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    winNum = nullableLongAdapter.fromJson(reader)
                    localMask = localMask and 0x1.inv()
                }
                1 -> {
                    // playNum clears no mask bit, so its presence does not change which
                    // construction branch is taken; the same holds for times and recordVOS.
                    playNum = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    times = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x8.inv()
                }
                4 -> {
                    miniIcon = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    // A JSON null for type fails here, while an absent type leaves it null with
                    // bit 0x40 still set.
                    type = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    localMask = localMask and 0x40.inv()
                }
                7 -> {
                    records = nullableListOfSUDGameRecordChildAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xffffff86 is -1 with 0x79 cleared (0x1+0x8+0x10+0x20+0x40), so this holds only when
        // winNum, icon, miniIcon, color and type all appeared. Example: an object with only type
        // gives 0xffffffbf and takes the reflective branch.
        if (localMask == 0xffffff86.toInt()) {
            // Reaching this branch means type was read and passed its null check, so type!! holds.
            return SUDGameRecord(
                winNum = winNum,
                playNum = playNum,
                times = times,
                icon = icon,
                miniIcon = miniIcon,
                color = color,
                type = type!!,
                records = records
            )
        } else {
            // The parameter list mirrors the synthetic defaults constructor: the eight properties
            // in order, then the int mask and DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SUDGameRecord> =
                this.constructorRef ?:
                SUDGameRecord::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, GameType::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // localMask goes in as the int argument exactly as built above, and null fills the
            // marker slot.
            return localConstructor.newInstance(
                winNum,
                playNum,
                times,
                icon,
                miniIcon,
                color,
                type,
                records,
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SUDGameRecord?) {
        // Null input is rejected; a nullSafe() wrapper is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winNum")
        // Null properties still get their name written, and the writer's serializeNulls setting
        // decides whether the null is emitted.
        nullableLongAdapter.toJson(writer, value_.winNum)
        writer.name("playNum")
        nullableLongAdapter.toJson(writer, value_.playNum)
        writer.name("times")
        nullableLongAdapter.toJson(writer, value_.times)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("miniIcon")
        nullableStringAdapter.toJson(writer, value_.miniIcon)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("type")
        gameTypeAdapter.toJson(writer, value_.type)
        // records is written under recordVOS, matching index 7 in options, so the output reads
        // back through fromJson.
        writer.name("recordVOS")
        nullableListOfSUDGameRecordChildAdapter.toJson(writer, value_.records)
        writer.endObject()
    }
}
