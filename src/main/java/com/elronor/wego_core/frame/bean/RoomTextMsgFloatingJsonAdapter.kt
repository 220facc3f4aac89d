/*
 * Converts RoomTextMsgFloating to and from a JSON object with the keys uid, nick, avatar and
 * content, using delegate adapters fetched from Moshi once, when the adapter is built. fromJson
 * records in a bit mask which keys it read. When all four were read, it calls the constructor
 * directly. Otherwise it calls the defaults constructor through reflection, which it caches in a
 * shared field. toJson always writes all four keys in a fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class RoomTextMsgFloatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomTextMsgFloating>() {
    /**
     * selectName returns the position of the key in this list, and the branches in fromJson match
     * on those positions, so the order here must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "nick", "avatar",
            "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nick")

    /**
     * The UserAvatar qualifier makes Moshi pick whatever adapter is registered for that annotation
     * instead of the plain string adapter.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(UserAvatar()),
            "avatar")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, the
     * lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<RoomTextMsgFloating>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("RoomTextMsgFloating")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RoomTextMsgFloating {
        var uid: Long? = 0
        var nick: String? = null
        var avatar: String? = null
        var content: String? = null
        // A set bit means that property was not read: bit 0 is uid, bit 1 nick, bit 2 avatar, bit
        // 3 content.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = longAdapter.fromJson(reader)
                    if (uid == null) {
                        // An explicit JSON null for uid is rejected because the property is a
                        // non-null Long; a missing uid keeps its default instead.
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    nick = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: reading all four keys clears bits 0 to 3, leaving 0xfffffff0, so the direct
        // call is used; reading only uid and content leaves 0xfffffff6, so the defaults
        // constructor fills in nick and avatar.
        return if (mask0 == 0xfffffff0.toInt()) {
            RoomTextMsgFloating(
                uid = uid!!,
                nick = nick,
                avatar = avatar,
                content = content
            )
        } else {
            // The trailing Int and DefaultConstructorMarker parameters make up the Kotlin
            // synthetic constructor; the mask tells it which arguments to replace with declared
            // defaults.
            val localConstructor: Constructor<RoomTextMsgFloating> = this.constructorRef ?: RoomTextMsgFloating::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            localConstructor.newInstance(
                uid,
                nick,
                avatar,
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomTextMsgFloating?) {
        if (value == null) {
            // Null values are not written here; callers must wrap the adapter with nullSafe to
            // serialize a null RoomTip-style value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value.uid)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value.nick)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value.avatar)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
