/*
 * Reads and writes JsResponseInfo as JSON with Moshi. fromJson records in a bit mask which of the
 * four fields appeared, so absent fields keep their Kotlin defaults. When every field is present
 * it calls the primary constructor. Otherwise it calls the synthetic defaults constructor through
 * reflection and caches it in constructorRef. toJson always writes all four names, passing nulls
 * to the string adapter.
 */
package com.elronor.wego_core.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsResponseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<JsResponseInfo>() {
    /**
     * Volatile, so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsResponseInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("urlController",
            "isRequestError", "bodyString", "errorMsg")

    /**
     * One adapter serves all three nullable String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "urlController")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isRequestError")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JsResponseInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): JsResponseInfo {
        var urlController: String? = null
        var isRequestError: Boolean? = false
        var bodyString: String? = null
        var errorMsg: String? = null
        // Starts with all bits set, and each field read clears its bit (1, 2, 4, 8). For example,
        // a payload holding only bodyString leaves -5, so the other three parameters take their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    urlController = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    isRequestError = this.booleanAdapter.fromJson(reader)
                    // A JSON null is rejected because the property is a non-null Boolean.
                    if (isRequestError == null) throw Util.unexpectedNull("isRequestError",
                            "isRequestError", reader)
                    mask0 = mask0 and (2.inv())
                }

                2 -> {
                    bodyString = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }

                3 -> {
                    errorMsg = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }

                -1 -> {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields were seen: -1 with its low four bits cleared equals -16.
        if (mask0 == -16) {
            return JsResponseInfo(urlController, isRequestError!!, bodyString, errorMsg)
        } else {
            val localConstructor: Constructor<JsResponseInfo>? = this.constructorRef
                    ?: JsResponseInfo::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor!!.newInstance(urlController, isRequestError, bodyString, errorMsg,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsResponseInfo?) {
        if (value_ == null) {
            // Callers wrap the adapter with nullSafe() to accept null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlController")
        this.nullableStringAdapter.toJson(writer, value_.urlController)
        writer.name("isRequestError")
        this.booleanAdapter.toJson(writer, value_.isRequestError)
        writer.name("bodyString")
        this.nullableStringAdapter.toJson(writer, value_.bodyString)
        writer.name("errorMsg")
        this.nullableStringAdapter.toJson(writer, value_.errorMsg)
        writer.endObject()
    }
}
