/*
 * Converts LiveStatus to and from JSON objects with Moshi, handing each field to a per-type
 * adapter obtained once from the Moshi instance. fromJson collects fields into nullable locals and
 * tracks in a bit mask which defaulted fields were present. It then builds the object through the
 * primary constructor, or through Kotlin's synthetic defaults constructor, found by reflection and
 * cached, when some defaulted field was absent. toJson writes all ten keys in declaration order.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor

public class LiveStatusJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStatus>() {
    /**
     * The index of each name here is the value selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "url", "cover", "backPic", "checkCover",
            "isOpen", "title", "tagId", "onlineNum")

    private val roomTypeAdapter: JsonAdapter<RoomType> = moshi.adapter(RoomType::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Carries the UserAvatar qualifier, so Moshi resolves whichever adapter is registered for that
     * annotation, and cover uses it for both reading and writing.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(UserAvatar()), "cover")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "backPic")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "checkCover")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isOpen")

    /**
     * Uses the boxed Integer type so JSON null is accepted, and it serves both tagId and
     * onlineNum.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "tagId")

    /**
     * Holds the reflective constructor after the first lookup; Volatile makes a stored reference
     * visible to other threads using the same adapter.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStatus>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(LiveStatus)")
    }

    override fun fromJson(reader: JsonReader): LiveStatus? {
        var type: RoomType? = null
        var name: String? = null
        var url: String? = null
        var cover: String? = null
        var backPic: String? = null
        var checkCover: Int? = null
        var isOpen: Boolean? = null
        var title: String? = null
        var tagId: Int? = null
        var onlineNum: Int? = null
        reader.beginObject()
        // Starts with every bit set, meaning use the default. A defaulted parameter's bit is
        // cleared once its key is read, even when the value is null.
        var mask0 = -1
        @Suppress("NAME_SHADOWING") while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    // Required fields reject an explicit JSON null here, while an absent key is
                    // caught later as a missing property.
                    type = roomTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                 1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                 2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "url", reader)
                }
                 3 -> {
                    cover = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    // Bit positions equal parameter positions in the constructor: cover is
                    // parameter 3, so its bit is 0x8.
                    mask0 = mask0 and 0x00000008.inv()
                }
                 4 -> {
                    backPic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                 5 -> {
                    checkCover = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("checkCover", "checkCover", reader)
                }
                 6 -> {
                    isOpen = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isOpen", "isOpen", reader)
                }
                 7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                 8 -> {
                    tagId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                 9 -> {
                    onlineNum = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing required properties are checked only after the object is closed, so the whole
        // object is consumed before any missingProperty error.
        reader.endObject()
        // The five defaulted parameters use bits 3, 4, 7, 8 and 9, which sum to 0x398. -1 with
        // those bits cleared is 0xfffffc67, so equality means every defaulted key was present and
        // the plain constructor can take the values as read.
        if (mask0 == 0xfffffc67.toInt()) {
            // All parameters with defaults are set.
            return LiveStatus(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                cover = cover,
                backPic = backPic,
                checkCover = checkCover ?: throw Util.missingProperty(
                        "checkCover", "checkCover", reader),
                isOpen = isOpen ?: throw Util.missingProperty("isOpen", "isOpen", reader),
                title = title,
                tagId = tagId,
                onlineNum = onlineNum
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The synthetic constructor takes the ten properties, then the Int mask, then the
            // marker that distinguishes it from the primary constructor.
            if (localConstructor == null) {
                localConstructor = LiveStatus::class.java.getDeclaredConstructor(
                        RoomType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Each still-set mask bit tells Kotlin to use that parameter's default. If the JSON
            // has no tagId key, bit 8 stays set and tagId becomes 0, whereas an explicit tagId
            // null gives null.
            return localConstructor!!.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                url ?: throw Util.missingProperty("url", "url", reader),
                cover,
                backPic,
                checkCover ?: throw Util.missingProperty(
                        "checkCover", "checkCover", reader),
                isOpen ?: throw Util.missingProperty("isOpen", "isOpen", reader),
                title,
                tagId,
                onlineNum,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted, including nullable ones; whether a null value is actually written
        // depends on the JsonWriter's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        roomTypeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cover")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.cover)
        writer.name("backPic")
        nullableStringAdapter.toJson(writer, value_.backPic)
        writer.name("checkCover")
        intAdapter.toJson(writer, value_.checkCover)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("tagId")
        nullableIntAdapter.toJson(writer, value_.tagId)
        writer.name("onlineNum")
        nullableIntAdapter.toJson(writer, value_.onlineNum)
        writer.endObject()
    }
}
