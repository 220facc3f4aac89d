/*
 * Converts ImRoomInit to and from a JSON object with Moshi, passing each field to an adapter taken
 * from the given Moshi instance. fromJson collects the fields in any order and skips unknown keys.
 * It then builds the object with the primary constructor when rtcInfo was read. When rtcInfo was
 * absent, it uses Kotlin's synthetic defaults constructor, which it finds by reflection and
 * caches. queue_list is the only field that may be neither absent nor null.
 */
package com.elronor.wego_core.im.bean.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import java.lang.reflect.Constructor

@Suppress("ReplaceArrayOfWithLiteral", "unused")
class ImRoomInitJsonAdapter(moshi: Moshi) : JsonAdapter<ImRoomInit>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches 0 to 4 in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_user",
            "room_info", "member", "queue_list", "rtcInfo")

    /**
     * Used for both room_user and member, since both decode to the same type.
     */
    private val nullableImChatRoomMemberAdapter: JsonAdapter<ImChatRoomMember?> = moshi.adapter(ImChatRoomMember::class.java, emptySet(), "roomUser")

    private val nullableRoomInfoAdapter: JsonAdapter<RoomInfo?> = moshi.adapter(RoomInfo::class.java, emptySet(), "roomInfo")

    private val listOfQueueInfoAdapter: JsonAdapter<List<QueueInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, QueueInfo::class.java), emptySet(), "queueList")

    private val nullableRtcInfoAdapter: JsonAdapter<RtcInfo?> = moshi.adapter(RtcInfo::class.java, emptySet(), "rtcInfo")

    /**
     * Holds the reflective constructor lookup after first use; volatile so a constructor stored by
     * one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ImRoomInit>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ImRoomInit").append(')')
    }

    override fun fromJson(reader: JsonReader): ImRoomInit {
        var roomUser: ImChatRoomMember? = null
        var roomInfo: RoomInfo? = null
        var member: ImChatRoomMember? = null
        var queueList: List<QueueInfo>? = null
        var rtcInfo: RtcInfo? = null
        // Bitmask of constructor parameters to default. All bits start set, and reading an
        // optional field clears its bit. Only rtcInfo, the fifth parameter, has a default, so bit
        // 4 (0x10) is the one that matters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roomUser = nullableImChatRoomMemberAdapter.fromJson(reader)
                1 -> roomInfo = nullableRoomInfoAdapter.fromJson(reader)
                2 -> member = nullableImChatRoomMemberAdapter.fromJson(reader)
                // An explicit null for queue_list fails here, while an absent key fails later with
                // missingProperty.
                3 -> queueList = listOfQueueInfoAdapter.fromJson(reader) ?: throw unexpectedNull("queueList",
                        "queue_list", reader)
                4 -> {
                    rtcInfo = nullableRtcInfoAdapter.fromJson(reader)
                    // Clears bit 4 even for a JSON null, so an explicit null is passed as-is
                    // rather than defaulted: -1 and 0x10.inv() gives -17.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 means rtcInfo was read, so no default is needed and the regular constructor is
        // called directly.
        return if (mask0 == -17) {
            ImRoomInit(
                    roomUser = roomUser,
                    roomInfo = roomInfo,
                    member = member,
                    queueList = queueList ?: throw missingProperty("queueList", "queue_list",
                            reader),
                    rtcInfo = rtcInfo
            )
        } else {
            // Otherwise it uses the synthetic constructor that takes the mask plus a marker
            // argument, so Kotlin applies rtcInfo's default. With mask -1, bit 4 is set and
            // rtcInfo becomes null.
            val localConstructor = constructorRef
                    ?: ImRoomInit::class.java.getDeclaredConstructor(ImChatRoomMember::class.java,
                            RoomInfo::class.java, ImChatRoomMember::class.java, List::class.java,
                            RtcInfo::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                    roomUser,
                    roomInfo,
                    member,
                    queueList ?: throw missingProperty("queueList", "queue_list", reader),
                    rtcInfo,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ImRoomInit?) {
        // Writes all five keys in a fixed order; whether null values appear in the output depends
        // on the writer's serializeNulls setting.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_user")
        nullableImChatRoomMemberAdapter.toJson(writer, value.roomUser)
        writer.name("room_info")
        nullableRoomInfoAdapter.toJson(writer, value.roomInfo)
        writer.name("member")
        nullableImChatRoomMemberAdapter.toJson(writer, value.member)
        writer.name("queue_list")
        listOfQueueInfoAdapter.toJson(writer, value.queueList)
        writer.name("rtcInfo")
        nullableRtcInfoAdapter.toJson(writer, value.rtcInfo)
        writer.endObject()
    }
}
