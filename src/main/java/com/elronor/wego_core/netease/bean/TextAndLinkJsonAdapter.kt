/*
 * Converts between a JSON object and a TextAndLink, delegating each field to an adapter obtained
 * from Moshi at construction. fromJson accepts names in any order and records in a bitmask whether
 * the defaulted fields uid and type were present. If both were present, it calls the constructor
 * directly. Otherwise it calls the defaults-aware constructor, found by reflection and cached in
 * constructorRef. toJson writes all seven fields in a fixed order.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elronor.wego_core.frame.bean.RoomType
import java.lang.reflect.Constructor

class TextAndLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextAndLink>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order; adding or reordering a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "webUrl",
        "appRoute", "content", "uid", "type", "skipType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "uid")

    private val nullableRoomTypeAdapter: JsonAdapter<RoomType?> =
        moshi.adapter(RoomType::class.java, emptySet(), "type")

    private val linkSkipTypeAdapter: JsonAdapter<LinkSkipType?> =
        moshi.adapter(LinkSkipType::class.java, emptySet(), "skipType")

    /**
     * Looked up on the first read that lacks uid or type, then reused; volatile so a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<TextAndLink>? = null
    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(TextAndLink)") }
    }

    override fun fromJson(reader: JsonReader): TextAndLink? {
        var title: String? = null
        var webUrl: String? = null
        var appRoute: String? = null
        var content: String? = null
        var uid: Long? = null
        var type: RoomType? = null
        var skipType: LinkSkipType? = null
        // Bits are cleared for read parameters that have defaults (uid, type).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for names not in options, and both the name and its
                    // value are skipped, so extra fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null for the non-null title fails here; an absent title is
                    // caught later by missingProperty.
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                1 -> webUrl = nullableStringAdapter.fromJson(reader)
                2 -> appRoute = nullableStringAdapter.fromJson(reader)
                3 -> content = nullableStringAdapter.fromJson(reader)
                4 -> {
                    uid = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null uid
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    type = nullableRoomTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    skipType = linkSkipTypeAdapter.fromJson(reader)
                    if (skipType == null) {
                        throw unexpectedNull("skipType", "skipType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is every bit set except 0x10 and 0x20, meaning both uid and type were read.
        // If only uid was present, mask0 stays 0xffffffef, fails this test and takes the
        // reflective path.
        if (mask0 == 0xffffffcf.toInt()) {
            return TextAndLink(
                title = title ?: throw missingProperty("title", "title", reader),
                webUrl = webUrl,
                appRoute = appRoute,
                content = content,
                uid = uid,
                type = type,
                skipType = skipType ?: throw missingProperty("skipType", "skipType", reader)
            )
        }
        // The parameter list matches Kotlin's defaults constructor: the seven properties, then an
        // int bitmask and a marker.
        val localConstructor: Constructor<TextAndLink> = this.constructorRef ?:
            TextAndLink::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                RoomType::class.java, LinkSkipType::class.java, Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Each bit still set in mask0 makes the constructor use that parameter's declared default,
        // bit 4 for uid and bit 5 for type, ignoring the value passed in that slot.
        return localConstructor.newInstance(
            title ?: throw missingProperty("title", "title", reader),
            webUrl,
            appRoute,
            content,
            uid,
            type,
            skipType ?: throw missingProperty("skipType", "skipType", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: TextAndLink?) {
        // A null value is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe covers that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null optional fields go through the nullable adapters, so whether they appear in the
        // output depends on the writer's null handling.
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value.webUrl)
        writer.name("appRoute")
        nullableStringAdapter.toJson(writer, value.appRoute)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("uid")
        nullableLongAdapter.toJson(writer, value.uid)
        writer.name("type")
        nullableRoomTypeAdapter.toJson(writer, value.type)
        writer.name("skipType")
        linkSkipTypeAdapter.toJson(writer, value.skipType)
        writer.endObject()
    }
}
