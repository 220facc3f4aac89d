/*
 * Converts SelectUserInfo to and from a JSON object with the keys uid, erbanNo, nickname and
 * avatar. Reading walks the object key by key and matches each name against a fixed options table.
 * It hands each value to one of two delegate adapters taken from Moshi. Writing emits the same
 * four keys in a fixed order through the same delegates.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectUserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SelectUserInfo>() {
    /**
     * The index of each name here is what selectName returns, so the when branches below depend on
     * this order. Any reordering must be mirrored there.
     */
    private val options = JsonReader.Options.of("uid", "erbanNo", "nickname", "avatar")
    /**
     * One primitive long adapter serves both uid and erbanNo, and one string adapter serves both
     * nickname and avatar.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "uid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    override fun toString(): String {
        return "GeneratedJsonAdapter(SelectUserInfo)"
    }

    override fun fromJson(reader: JsonReader): SelectUserInfo? {
        var uid: Long? = null
        var erbanNo: Long? = null
        var nickname: String? = null
        var avatar: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped with its value, so an extra "x":true is
            // ignored. A repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    // An explicit JSON null throws here at once, while an absent key is only
                    // caught after the object ends.
                    uid = _fromJson ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                1 -> {
                    val _fromJson = longAdapter.fromJson(reader)
                    erbanNo =
                        _fromJson ?: throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
                }
                2 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    nickname =
                        _fromJson ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                }
                3 -> {
                    val _fromJson = stringAdapter.fromJson(reader)
                    avatar = _fromJson ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required, and the first one still null raises missingProperty, so
        // fromJson never returns null despite its nullable type.
        return SelectUserInfo(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo", reader),
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectUserInfo?) {
        // Null is rejected rather than written as JSON null. Callers that need null must use the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value.erbanNo)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }
}
