/*
 * Converts AccountBanInfo to and from a JSON object with fifteen keys, each optional and nullable.
 * Reading makes one pass over the object. Each key is matched against the options table by index
 * and stored in a local variable, which stays null if the key never appears. The object is then
 * built from all fifteen locals. Writing emits every key in table order, with null for null
 * properties. Three delegate adapters, obtained from the Moshi instance at construction, handle
 * the String, Int and Long values for both directions.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountBanInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountBanInfo>() {
    /**
     * Each name's position here is the branch number in fromJson's when, so adding or reordering
     * names means renumbering those branches to match. selectName returns -1 for any key not in
     * this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blockDesc", "blockEndTime",
            "blockIp", "blockMinute", "blockStartTime", "blockStatus", "blockType", "createTime",
            "deviceId", "erbanNo", "externalAdminId", "id", "phone", "reasonType", "uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "blockDesc")

    /**
     * The boxed Integer type is used so that a JSON null reads as null instead of failing, which
     * the primitive int adapter would do.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "blockMinute")

    /**
     * erbanNo alone uses Long, so values beyond the Int range, such as 3000000000, parse here,
     * whereas the same number under an Int key would fail.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "erbanNo")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AccountBanInfo").append(')') }

    override fun fromJson(reader: JsonReader): AccountBanInfo {
        reader.beginObject()
        var blockDesc: String? = null
        var blockEndTime: String? = null
        var blockIp: String? = null
        var blockMinute: Int? = null
        var blockStartTime: String? = null
        var blockStatus: Int? = null
        var blockType: Int? = null
        var createTime: String? = null
        var deviceId: String? = null
        var erbanNo: Long? = null
        var externalAdminId: Int? = null
        var id: Int? = null
        var phone: String? = null
        var reasonType: Int? = null
        var uid: Int? = null
        while (reader.hasNext()) {
            // For example, the key "deviceId" sits at index 8 and so lands in branch 8. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> blockDesc = nullableStringAdapter.fromJson(reader)
                1 -> blockEndTime = nullableStringAdapter.fromJson(reader)
                2 -> blockIp = nullableStringAdapter.fromJson(reader)
                3 -> blockMinute = nullableIntAdapter.fromJson(reader)
                4 -> blockStartTime = nullableStringAdapter.fromJson(reader)
                5 -> blockStatus = nullableIntAdapter.fromJson(reader)
                6 -> blockType = nullableIntAdapter.fromJson(reader)
                7 -> createTime = nullableStringAdapter.fromJson(reader)
                8 -> deviceId = nullableStringAdapter.fromJson(reader)
                9 -> erbanNo = nullableLongAdapter.fromJson(reader)
                10 -> externalAdminId = nullableIntAdapter.fromJson(reader)
                11 -> id = nullableIntAdapter.fromJson(reader)
                12 -> phone = nullableStringAdapter.fromJson(reader)
                13 -> reasonType = nullableIntAdapter.fromJson(reader)
                14 -> uid = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped for an unknown key; skipping
                    // only the name would leave the reader positioned on a value where it expects
                    // a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys simply pass null, so an empty object {} yields an AccountBanInfo with every
        // property null and raises no error.
        return AccountBanInfo(
            blockDesc = blockDesc,
            blockEndTime = blockEndTime,
            blockIp = blockIp,
            blockMinute = blockMinute,
            blockStartTime = blockStartTime,
            blockStatus = blockStatus,
            blockType = blockType,
            createTime = createTime,
            deviceId = deviceId,
            erbanNo = erbanNo,
            externalAdminId = externalAdminId,
            id = id,
            phone = phone,
            reasonType = reasonType,
            uid = uid,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountBanInfo?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers that need to write null must use
            // the adapter through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and all fifteen are always
        // present, even when null.
        writer.name("blockDesc")
        nullableStringAdapter.toJson(writer, value_.blockDesc)
        writer.name("blockEndTime")
        nullableStringAdapter.toJson(writer, value_.blockEndTime)
        writer.name("blockIp")
        nullableStringAdapter.toJson(writer, value_.blockIp)
        writer.name("blockMinute")
        nullableIntAdapter.toJson(writer, value_.blockMinute)
        writer.name("blockStartTime")
        nullableStringAdapter.toJson(writer, value_.blockStartTime)
        writer.name("blockStatus")
        nullableIntAdapter.toJson(writer, value_.blockStatus)
        writer.name("blockType")
        nullableIntAdapter.toJson(writer, value_.blockType)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("erbanNo")
        nullableLongAdapter.toJson(writer, value_.erbanNo)
        writer.name("externalAdminId")
        nullableIntAdapter.toJson(writer, value_.externalAdminId)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("reasonType")
        nullableIntAdapter.toJson(writer, value_.reasonType)
        writer.name("uid")
        nullableIntAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }
}
