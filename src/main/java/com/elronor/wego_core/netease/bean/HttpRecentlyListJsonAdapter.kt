/*
 * Reads and writes HttpRecentlyList as a JSON object. fromJson walks the object once, matching
 * keys to options by index and skipping unknown keys. It then calls the constructor directly,
 * because no parameter has a default. The fields uid, erbanNo, gender, avatar and nick must be
 * present and non-null, while age may be absent or null. toJson writes all six fields in the same
 * order as options.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.user.bean.Gender

/**
 * Moshi JSON adapter for [HttpRecentlyList].
 */
@Suppress("DEPRECATION")
internal class HttpRecentlyListJsonAdapter(moshi: Moshi) : JsonAdapter<HttpRecentlyList>() {
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(HttpRecentlyList)") }
    }

    /**
     * The indices that selectName returns follow this order and must match the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "uid",
        "erbanNo",
        "gender",
        "avatar",
        "nick",
        "age"
    )

    /**
     * Used for both uid and erbanNo; stringAdapter likewise serves avatar and nick.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "uid")

    private val genderAdapter = moshi.adapter<Gender>(
        Gender::class.java, emptySet(),
        "gender"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "avatar")

    /**
     * Built for the boxed Integer type so that a JSON null can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "age")

    override fun fromJson(reader: JsonReader): HttpRecentlyList {
        var uid: Long? = null
        var erbanNo: Long? = null
        var gender: Gender? = null
        var avatar: String? = null
        var nick: String? = null
        var age: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 marks a key not in options, and its name and value are skipped; a
            // repeated key keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        // Fails on an explicit JSON null; a key that never appears is caught after
                        // endObject by missingProperty instead.
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    erbanNo = longAdapter.fromJson(reader)
                    if (erbanNo == null) {
                        throw Util.unexpectedNull("erbanNo", "erbanNo", reader)
                    }
                }
                2 -> {
                    gender = genderAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }
                3 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }
                4 -> {
                    nick = stringAdapter.fromJson(reader)
                    if (nick == null) {
                        throw Util.unexpectedNull("nick", "nick", reader)
                    }
                }
                5 -> {
                    // There is no null check here, so a JSON null and a missing key both leave age
                    // null.
                    age = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked in parameter order, so the first absent one in that order is
        // the one reported.
        return HttpRecentlyList(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            erbanNo = erbanNo ?: throw Util.missingProperty("erbanNo", "erbanNo", reader),
            gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            nick = nick ?: throw Util.missingProperty("nick", "nick", reader),
            age = age
        )
    }

    /**
     * A null value throws rather than writing JSON null; fields are written in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: HttpRecentlyList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("erbanNo")
        longAdapter.toJson(writer, value_.erbanNo)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
        writer.endObject()
    }
}
