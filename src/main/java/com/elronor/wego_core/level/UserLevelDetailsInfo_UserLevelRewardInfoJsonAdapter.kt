/*
 * Converts UserLevelDetailsInfo.UserLevelRewardInfo to and from a five-key JSON object. Every
 * property is nullable, so fromJson needs no required-field checks and no defaults mask. Keys that
 * are absent or null become null, unknown keys are skipped, and the primary constructor is always
 * called directly.
 */
package com.elronor.wego_core.level

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantProjection")
public class UserLevelDetailsInfo_UserLevelRewardInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserLevelDetailsInfo.UserLevelRewardInfo>() {
    /**
     * A key's index here selects the matching branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lv", "gold", "coin", "levelPic",
        "localLevelIconRes")

    /**
     * This single adapter serves lv, gold, coin and levelPic.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "lv")

    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
        emptySet(), "localLevelIconRes")

    override fun toString(): kotlin.String = buildString(62) { append("GeneratedJsonAdapter(UserLevelDetailsInfo.UserLevelRewardInfo)") }

    override fun fromJson(reader: JsonReader): UserLevelDetailsInfo.UserLevelRewardInfo {
        var lv: kotlin.String? = null
        var gold: kotlin.String? = null
        var coin: kotlin.String? = null
        var levelPic: kotlin.String? = null
        var localLevelIconRes: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and its name and value are both skipped; a repeated key
            // keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lv = nullableStringAdapter.fromJson(reader)
                1 -> gold = nullableStringAdapter.fromJson(reader)
                2 -> coin = nullableStringAdapter.fromJson(reader)
                3 -> levelPic = nullableStringAdapter.fromJson(reader)
                // localLevelIconRes is parsed as a nullable Int; a non-integer JSON number fails
                // inside the Int adapter.
                4 -> localLevelIconRes = nullableIntAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()
        // Absent keys stay null here, and any Kotlin defaults declared for these parameters are
        // never used, because the constructor always receives all five arguments.
        return UserLevelDetailsInfo.UserLevelRewardInfo(
            lv = lv,
            gold = gold,
            coin = coin,
            levelPic = levelPic,
            localLevelIconRes = localLevelIconRes
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLevelDetailsInfo.UserLevelRewardInfo?) {
        // A null reward item is rejected instead of being written as JSON null; wrapping the
        // adapter in nullSafe() lets it write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in a fixed order; null values are kept or dropped according to
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lv")
        nullableStringAdapter.toJson(writer, value_.lv)
        writer.name("gold")
        nullableStringAdapter.toJson(writer, value_.gold)
        writer.name("coin")
        nullableStringAdapter.toJson(writer, value_.coin)
        writer.name("levelPic")
        nullableStringAdapter.toJson(writer, value_.levelPic)
        writer.name("localLevelIconRes")
        nullableIntAdapter.toJson(writer, value_.localLevelIconRes)
        writer.endObject()
    }
}
