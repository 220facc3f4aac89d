/*
 * Maps PublicMsg to a JSON object holding an integer "type" and a "msg" array. The list adapter
 * comes from Moshi, so each element's conversion is handed to whichever adapter Moshi supplies for
 * MsgItem. fromJson requires both keys: it rejects a JSON null with unexpectedNull and an absent
 * key with missingProperty, and it skips keys it does not recognise. toJson refuses a null value.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PublicMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicMsg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for a List<MsgItem>
     * adapter.
     */
    private val listOfMsgItemAdapter: JsonAdapter<List<MsgItem>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, MsgItem::class.java), emptySet(), "msg")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(PublicMsg)") }

    override fun fromJson(reader: JsonReader): PublicMsg {
        var type: Int? = null
        var msg: List<MsgItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    // An empty array is accepted and yields an empty list, since only null is
                    // rejected.
                    msg = listOfMsgItemAdapter.fromJson(reader)
                    if (msg == null) {
                        throw Util.unexpectedNull("msg", "msg", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are checked only after the loop, so the order of keys in the input does not
        // matter.
        return PublicMsg(type ?: throw Util.missingProperty("type", "type", reader), msg
                ?: throw Util.missingProperty("msg", "msg", reader))
    }

    override fun toJson(writer: JsonWriter, value: PublicMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)

        writer.name("msg")
        listOfMsgItemAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
