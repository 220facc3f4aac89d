/*
 * Converts RedRecordInfo to and from a JSON object with seven properties via Moshi. fromJson
 * collects recognized values in locals and calls the constructor once at the end. Every property
 * is nullable and the constructor declares no defaults, so an absent key and an explicit null both
 * yield null, and no presence mask or reflective constructor is needed. toJson writes all seven
 * names in a fixed order and hands records to a list adapter that runs each element through
 * RedPackageInfo's adapter.
 */
package com.elronor.wego_core.redpacket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elronor.wego_core.moshi.anno.UserAvatar

public class RedRecordInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RedRecordInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "avatar", "bagNum",
            "grabBagNum", "nick", "totalGold", "records")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "uid")

    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "bagNum")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nick")

    /**
     * Built from the parameterized MutableList<RedPackageInfo> type, so Moshi supplies a
     * collection adapter whose elements use whatever RedPackageInfo adapter it resolves.
     */
    private val nullableMutableListOfRedPackageInfoAdapter:
            JsonAdapter<MutableList<RedPackageInfo>?> =
            moshi.adapter(
                    Types.newParameterizedType(MutableList::class.java,
                            RedPackageInfo::class.java), emptySet(), "records")

    override public fun toString(): String =
            buildString(35) { append("GeneratedJsonAdapter(RedRecordInfo)") }

    override public fun fromJson(reader: JsonReader): RedRecordInfo {
        var uid: Long? = null
        var avatar: String? = null
        var bagNum: Int? = null
        var grabBagNum: Int? = null
        var nick: String? = null
        var totalGold: Long? = null
        var records: MutableList<RedPackageInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = nullableLongAdapter.fromJson(reader)
                1 -> avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                2 -> bagNum = nullableIntAdapter.fromJson(reader)
                3 -> grabBagNum = nullableIntAdapter.fromJson(reader)
                4 -> nick = nullableStringAdapter.fromJson(reader)
                5 -> totalGold = nullableLongAdapter.fromJson(reader)
                6 -> records = nullableMutableListOfRedPackageInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RedRecordInfo(uid, avatar, bagNum, grabBagNum, nick, totalGold, records)
    }

    /**
     * A null RedRecordInfo is rejected rather than written; wrapping the adapter with nullSafe()
     * is needed to write nulls.
     */
    override public fun toJson(writer: JsonWriter, value_: RedRecordInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableLongAdapter.toJson(writer, value_.uid)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("bagNum")
        nullableIntAdapter.toJson(writer, value_.bagNum)
        writer.name("grabBagNum")
        nullableIntAdapter.toJson(writer, value_.grabBagNum)
        writer.name("nick")
        nullableStringAdapter.toJson(writer, value_.nick)
        writer.name("totalGold")
        nullableLongAdapter.toJson(writer, value_.totalGold)
        writer.name("records")
        // toMutableList hands the adapter a new list with the same elements, and the safe call
        // keeps a null list null.
        nullableMutableListOfRedPackageInfoAdapter.toJson(writer, value_.records?.toMutableList())
        writer.endObject()
    }
}
