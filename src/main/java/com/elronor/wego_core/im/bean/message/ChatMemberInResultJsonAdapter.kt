/*
 * Converts ChatMemberInResult to and from a JSON object with four keys. toJson writes hasOperate,
 * showOperateIcon, micPosition and operateUid in that order. fromJson accepts the keys in any
 * order, skips unknown ones and records the fields it read in a bit mask. When all four appeared
 * it uses the plain constructor. Otherwise it uses a cached reflective defaults constructor, so
 * missing fields take the data class defaults.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ChatMemberInResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMemberInResult>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasOperate",
            "showOperateIcon", "micPosition", "operateUid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasOperate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "micPosition")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "operateUid")

    /**
     * Cached after the first partial parse; volatile so other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMemberInResult>? = null

    override fun toJson(writer: JsonWriter, value_: ChatMemberInResult?) {
        // Null input throws; wrap the adapter with nullSafe() to allow nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasOperate")
        booleanAdapter.toJson(writer, value_.hasOperate)
        writer.name("showOperateIcon")
        booleanAdapter.toJson(writer, value_.showOperateIcon)
        writer.name("micPosition")
        intAdapter.toJson(writer, value_.micPosition)
        writer.name("operateUid")
        longAdapter.toJson(writer, value_.operateUid)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ChatMemberInResult {
        var hasOperate: Boolean? = false
        var showOperateIcon: Boolean? = false
        // Placeholder only: if micPosition is missing, the constructor default of -2 applies, not
        // this 0.
        var micPosition: Int? = 0
        var operateUid: Long? = 0L
        // Bits 0 to 3 track hasOperate, showOperateIcon, micPosition and operateUid. Each bit
        // starts set and is cleared once its field is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the four fields throws an error naming the property,
                    // instead of falling back to the default.
                    hasOperate = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("hasOperate",
                            "hasOperate", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    showOperateIcon = booleanAdapter.fromJson(reader) ?:
                            throw Util.missingProperty("showOperateIcon", "showOperateIcon", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    micPosition = intAdapter.fromJson(reader) ?: throw Util.missingProperty("micPosition",
                            "micPosition", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    operateUid = longAdapter.fromJson(reader) ?: throw Util.missingProperty("operateUid",
                            "operateUid", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every field was present. Example: a body with only
        // micPosition and operateUid clears bits 2 and 3, so mask0 is 0xfffffff3 and both booleans
        // fall back to false.
        if (mask0 == 0xfffffff0.toInt()) {
            return ChatMemberInResult(
                hasOperate = hasOperate!!,
                showOperateIcon = showOperateIcon!!,
                micPosition = micPosition!!,
                operateUid = operateUid!!
            )
        } else {
            // The parameters are the four fields in declaration order, then the mask, then a
            // marker passed as null.
            val localConstructor: Constructor<ChatMemberInResult> = this.constructorRef ?:
                    ChatMemberInResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(hasOperate, showOperateIcon, micPosition, operateUid,
                    mask0, null)
        }
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ChatMemberInResult)") }
}
