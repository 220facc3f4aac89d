/*
 * Reads and writes RoomQueueInfo as a JSON object keyed member and mic_info through Moshi,
 * delegating each value to an adapter fetched once at construction. fromJson records in a bit mask
 * whether member appeared. If it did, the primary constructor is called; otherwise a reflectively
 * found defaulting constructor lets chatRoomMember take its declared default. mic_info is required
 * and may not be null.
 */
package com.elronor.wego_core.frame.micro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import java.lang.reflect.Constructor

class RoomQueueInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomQueueInfo>() {
    /**
     * Filled lazily in fromJson; volatile so a constructor stored by one thread is seen by others,
     * and concurrent first calls just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<RoomQueueInfo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("member", "mic_info")

    private val nullableImChatRoomMemberAdapter: JsonAdapter<ImChatRoomMember?> = moshi.adapter(ImChatRoomMember::class.java, emptySet(), "chatRoomMember")

    private val roomMicInfoAdapter: JsonAdapter<RoomMicInfo> = moshi.adapter(RoomMicInfo::class.java, emptySet(), "micInfo")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RoomQueueInfo)") }

    override fun fromJson(reader: JsonReader): RoomQueueInfo {
        var chatRoomMember: ImChatRoomMember? = null
        var micInfo: RoomMicInfo? = null
        // All bits set means every defaultable parameter takes its default; bit 0 stands for
        // chatRoomMember.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    chatRoomMember = nullableImChatRoomMemberAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, since an explicit null still
                    // counts as supplied.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    micInfo = roomMicInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("micInfo",
                            "mic_info", reader)
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning member was present. Example:
        // {"mic_info":{...}} leaves mask0 at -1, so the else branch passes -1 and chatRoomMember
        // gets its default.
        if (mask0 == -2) {
            return RoomQueueInfo(
                    chatRoomMember = chatRoomMember,
                    micInfo = micInfo ?: throw Util.missingProperty("micInfo", "mic_info", reader)
            )
        } else {
            var localConstructor: Constructor<RoomQueueInfo>? = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic defaults constructor takes the normal parameters, then the
                // int mask, then a marker argument that is passed as null.
                localConstructor =
                        RoomQueueInfo::class.java.getDeclaredConstructor(ImChatRoomMember::class.java,
                                RoomMicInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                    chatRoomMember,
                    micInfo ?: throw Util.missingProperty("micInfo", "mic_info", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomQueueInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        nullableImChatRoomMemberAdapter.toJson(writer, value_.chatRoomMember)
        writer.name("mic_info")
        roomMicInfoAdapter.toJson(writer, value_.micInfo)
        writer.endObject()
    }
}
