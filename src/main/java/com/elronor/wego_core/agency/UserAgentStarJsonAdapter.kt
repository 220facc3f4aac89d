/*
 * Converts UserAgentStar to and from a JSON object with the keys avatar and nick. fromJson walks
 * the object's keys and skips unknown ones. It routes avatar through the @UserAvatar-qualified
 * string adapter and nick through a non-null string adapter, then builds the object. toJson writes
 * both keys in the same order.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar

class UserAgentStarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAgentStar>() {
    /**
     * Index 0 and 1 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "nick")

    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "nick")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(UserAgentStar)") }

    override fun fromJson(reader: JsonReader): UserAgentStar {
        var avatar: String? = null
        var nick: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                1 -> {
                    nick = stringAdapter.fromJson(reader)
                    // An explicit null nick is rejected, while an explicit null avatar is simply
                    // stored.
                    if (nick == null) {
                        throw Util.unexpectedNull("nick", "nick", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"avatar":"a"} throws here because nick is absent, while {"nick":"n"}
        // yields an avatar of null.
        return UserAgentStar(avatar, nick ?: throw Util.missingProperty("nick", "nick",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: UserAgentStar?) {
        // Null values are refused, so callers must use nullSafe() to write a null UserAgentStar.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.endObject()
    }
}
