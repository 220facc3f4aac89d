/*
 * Converts SilenceInfo to and from JSON through Moshi, using one boolean adapter for all four
 * fields. fromJson matches names against a prebuilt options table and records each field it read
 * in a bit mask. It then picks either the plain constructor or Kotlin's default-argument
 * constructor. toJson always writes all four fields in a fixed order.
 */
package com.elronor.wego_core.slience.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SilenceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SilenceInfo>() {

    /**
     * Index order must match the when branches in fromJson: 0 is all, 1 room, 2 chat, 3 broadcast.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all", "room", "chat", "broadcast")

    /**
     * One primitive boolean adapter serves every field, and the name passed in is only used by
     * Moshi when reporting errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "all")

    /**
     * Caches the reflected default-argument constructor, and volatile makes a cached value visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<SilenceInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(SilenceInfo)"
    }

    override fun fromJson(reader: JsonReader): SilenceInfo {
        var all = false
        var room = false
        var chat = false
        var broadcast = false
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a field that is present throws rather than falling back to
                    // the default.
                    all = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "all", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    room = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("room", "room", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    chat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat", "chat", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    broadcast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("broadcast", "broadcast", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Names not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four properties present
        if (mask == -16) {
            // Clearing bits 1, 2, 4 and 8 from -1 gives -16, so this branch runs only when every
            // field was read.
            return SilenceInfo(all, room, chat, broadcast)
        }

        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<SilenceInfo> = constructorRef
            ?: SilenceInfo::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits tell the constructor which arguments to replace with defaults. For example,
        // JSON holding only "chat" leaves mask -5, so all, room and broadcast become false.
        return localConstructor.newInstance(all, room, chat, broadcast, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        _value:SilenceInfo?
    ) {
        // Null input is rejected, so nullable use needs the adapter wrapped with nullSafe().
        val e = _value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("all")
        booleanAdapter.toJson(writer, e.`all`)
        writer.name("room")
        booleanAdapter.toJson(writer, e.`room`)
        writer.name("chat")
        booleanAdapter.toJson(writer, e.`chat`)
        writer.name("broadcast")
        booleanAdapter.toJson(writer, e.`broadcast`)
        writer.endObject()
    }
}
