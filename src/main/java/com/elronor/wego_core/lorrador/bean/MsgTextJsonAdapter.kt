/*
 * Converts MsgText to and from a JSON object keyed by "default" plus eight locale tags. fromJson
 * reads each recognised key into a local variable, skips unknown keys, and builds MsgText only
 * after the object closes. "default" must be present and non-null, while every locale field may be
 * absent or null. toJson refuses a null value and writes the keys in one fixed order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class MsgTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsgText>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order; "id-ID" lands in inID.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default",
            "en-US", "ar-SA", "es-ES", "fa-IR", "id-ID", "pt-PT",
            "tr-TR", "zh-CN")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "default")

    /**
     * One nullable adapter is shared by all eight locale fields, because each is a String? on
     * MsgText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "enUS")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(MsgText)") }

    override fun fromJson(reader: JsonReader): MsgText {
        var default: String? = null
        var enUS: String? = null
        var arSA: String? = null
        var esES: String? = null
        var faIR: String? = null
        var inID: String? = null
        var ptPT: String? = null
        var trTR: String? = null
        var zhCN: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its variable, so the last occurrence in the object wins.
            when (reader.selectName(options)) {
                0 -> {
                    default = stringAdapter.fromJson(reader)
                    // An explicit JSON null for "default" fails here, while a missing key fails
                    // later, once the object has been fully read.
                    if (default == null) {
                        throw Util.unexpectedNull("default", "default", reader)
                    }
                }
                1 -> {
                    enUS = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    arSA = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    esES = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    faIR = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    inID = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    ptPT = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    trTR = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    zhCN = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Locale fields missing from the input stay null and are passed through unchanged.
        return MsgText(default ?: throw Util.missingProperty("default", "default", reader), enUS,
                arSA,
                esES,
                faIR,
                inID,
                ptPT,
                trTR,
                zhCN)
    }

    override fun toJson(writer: JsonWriter, value: MsgText?) {
        if (value == null) {
            // Callers that need to write a null MsgText must use the nullSafe wrapper of this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("default")
        stringAdapter.toJson(writer, value.default)

        writer.name("en-US")
        nullableStringAdapter.toJson(writer, value.enUS)

        writer.name("ar-SA")
        nullableStringAdapter.toJson(writer, value.arSA)

        writer.name("es-ES")
        nullableStringAdapter.toJson(writer, value.esES)

        writer.name("fa-IR")
        nullableStringAdapter.toJson(writer, value.faIR)

        writer.name("id-ID")
        nullableStringAdapter.toJson(writer, value.inID)

        writer.name("pt-PT")
        nullableStringAdapter.toJson(writer, value.ptPT)

        writer.name("tr-TR")
        nullableStringAdapter.toJson(writer, value.trTR)

        writer.name("zh-CN")
        nullableStringAdapter.toJson(writer, value.zhCN)
        writer.endObject()
    }
}
