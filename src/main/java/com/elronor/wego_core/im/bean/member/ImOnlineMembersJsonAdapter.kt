/*
 * Reads and writes ImOnlineMembers as a JSON object with two list keys, both handled by one
 * List<ImChatRoomMember> adapter. Keys may come in any order and unknown keys are skipped. A
 * missing key leaves its list null, since both properties are nullable and no defaults are
 * involved.
 */
package com.elronor.wego_core.im.bean.member

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ImOnlineMembersJsonAdapter(moshi: Moshi) : JsonAdapter<ImOnlineMembers>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("honourMemberList", "vipMemberList")

    /**
     * Serves both properties; the "honourMemberList" label only names the field in Moshi's error
     * messages.
     */
    private val nullableListOfImChatRoomMemberAdapter =
        moshi.adapter<List<ImChatRoomMember>?>(
            Types.newParameterizedType(
                List::class.java,
                ImChatRoomMember::class.java
            ), emptySet(), "honourMemberList"
        )

    override fun fromJson(reader: JsonReader): ImOnlineMembers {
        var localList1: List<ImChatRoomMember>? = null
        var localList2: List<ImChatRoomMember>? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier list.
                0 -> localList1 = nullableListOfImChatRoomMemberAdapter.fromJson(reader)
                1 -> localList2 = nullableListOfImChatRoomMemberAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ImOnlineMembers(localList1, localList2)
    }

    override fun toJson(writer: JsonWriter, value: ImOnlineMembers?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written in options order; whether a null list keeps its name depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("honourMemberList")
        nullableListOfImChatRoomMemberAdapter.toJson(writer, value.honourMemberList)
        writer.name("vipMemberList")
        nullableListOfImChatRoomMemberAdapter.toJson(writer, value.vipMemberList)
        writer.endObject()
    }

    override fun toString(): String {
        return CommonHelpers.buildAndLog(37, "GeneratedJsonAdapter(ImOnlineMembers)", "toString(...)")
    }
}
