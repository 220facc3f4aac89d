/*
 * Converts MsgItem to and from JSON objects with Moshi, passing phrase, user and text to per-type
 * adapters built once from the given Moshi. fromJson collects the fields and records in a bitmask
 * which defaulted parameters appeared. It then calls the primary constructor, or, when some were
 * missing, the synthetic defaults constructor, so Kotlin fills those in. toJson writes phrase,
 * user and text in that order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MsgItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsgItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phrase", "user", "text")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "phrase")
    private val nullableMsgUserAdapter: JsonAdapter<MsgUser?> =
            moshi.adapter<MsgUser?>(MsgUser::class.java, emptySet(), "user")
    private val nullableMsgTextAdapter: JsonAdapter<MsgText?> =
            moshi.adapter<MsgText?>(MsgText::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(MsgItem)"

    override fun fromJson(reader: JsonReader): MsgItem {
        var phrase: Int? = null
        var user: MsgUser? = null
        var text: MsgText? = null
        // Bit 1 stands for user and bit 2 for text, and a cleared bit means that key was seen.
        // Starting from -1, seeing both keys gives 0xfffffff9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for phrase is rejected here, while an absent phrase is only
                    // rejected after the object ends.
                    phrase = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phrase", "phrase", reader)
                }
                1 -> {
                    user = nullableMsgUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    text = nullableMsgTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only user is present, mask0 stays 0xfffffffb, so the path below passes that
        // mask and text takes its default of null.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with default values were present.
            @Suppress("UNCHECKED_CAST")
            return MsgItem(
                phrase = phrase ?: throw Util.missingProperty("phrase", "phrase", reader),
                user = user,
                text = text
            )
        }
        // The defaults constructor takes the mask and a marker as extra parameters. It is looked
        // up by reflection on first need and then cached.
        val localConstructor: Constructor<MsgItem> = this.constructorRef ?:
                MsgItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        MsgUser::class.java, MsgText::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                phrase ?: throw Util.missingProperty("phrase", "phrase", reader),
                user,
                text,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MsgItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phrase")
        intAdapter.toJson(writer, value_.phrase)
        writer.name("user")
        nullableMsgUserAdapter.toJson(writer, value_.user)
        writer.name("text")
        nullableMsgTextAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MsgItem>? = null
}
