/*
 * Reads and writes UserBatchLikeState as a JSON object with a numeric uid and a boolean valid,
 * passing each value to an adapter obtained from the Moshi instance. Both fields are required when
 * reading. A JSON null for either throws at once, a missing one throws after the object closes,
 * and unknown names are skipped.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserBatchLikeStateJsonAdapter (
    moshi: Moshi
) : JsonAdapter<UserBatchLikeState>() {
    /**
     * selectName returns a position in this list, so 0 means uid and 1 means valid; reordering the
     * names changes which when branch handles which property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "valid")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "valid")

    @Suppress("LocalVariableName", "OPT_IN_USAGE")
    override fun fromJson(reader: JsonReader): UserBatchLikeState {
        // Null here means the property has not been seen yet; the checks after the loop turn that
        // into a missing-property error.
        var _uid: Long? = null
        var _valid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _uid = longAdapter.fromJson(reader)
                    if (_uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    _valid = booleanAdapter.fromJson(reader)
                    if (_valid == null) {
                        throw Util.unexpectedNull("valid", "valid", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (_uid == null) {
            throw Util.missingProperty("uid", "uid", reader)
        }
        if (_valid == null) {
            throw Util.missingProperty("valid", "valid", reader)
        }
        return UserBatchLikeState(_uid, _valid)
    }

    /**
     * Only non-null values can be written; callers that need null support wrap the adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: UserBatchLikeState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("valid")
        booleanAdapter.toJson(writer, value_.valid)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(").append("UserBatchLikeState").append(')')
    }
}
