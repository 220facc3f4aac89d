/*
 * Converts LorradorUserRankInfo to and from a JSON object with rank, score, uid and a nested
 * userInfoVO object. The nested object is handed to whatever adapter Moshi supplies for
 * LorradorUserRankInfoChild. Unlike the child adapter, fromJson keeps no default mask: it always
 * calls the constructor with what it read, and a missing key becomes null. toJson writes all four
 * names in a fixed order, using userInfoVO for the child.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LorradorUserRankInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorradorUserRankInfo>() {
    /**
     * JSON key "userInfoVO" maps to property lorradorUserRankInfoChild; indexes match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "score", "uid", "userInfoVO")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(),
        "rank")

    /**
     * One Long adapter is shared by score and uid.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(),
        "score")

    /**
     * Moshi resolves this adapter, so the nested object follows the same rules as when
     * LorradorUserRankInfoChild is read on its own.
     */
    private val nullableLorradorUserRankInfoChildAdapter: JsonAdapter<LorradorUserRankInfoChild?> = moshi.adapter(LorradorUserRankInfoChild::class.java,
        kotlin.collections.emptySet(), "lorradorUserRankInfoChild")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(LorradorUserRankInfo)") }

    override fun fromJson(reader: JsonReader): LorradorUserRankInfo {
        reader.beginObject()
      	var rank: Int? = null
      	var score: Long? = null
      	var uid: Long? = null
      	var lorradorUserRankInfoChild: LorradorUserRankInfoChild? = null
        while (reader.hasNext()) {
          	// An unmatched key returns -1 and its value is skipped, so extra server fields do not
          	// cause a failure.
          	when (reader.selectName(options)) {
              	-1 -> {
                  	// Unknown name, skip it.
                  	reader.skipName()
                  	reader.skipValue()
		        }
              	0 -> rank = nullableIntAdapter.fromJson(reader)
              	1 -> score = nullableLongAdapter.fromJson(reader)
              	2 -> uid = nullableLongAdapter.fromJson(reader)
              	3 -> lorradorUserRankInfoChild = nullableLorradorUserRankInfoChildAdapter.fromJson(reader)
		    }
		}
        reader.endObject()
        // Any of the four keys may be absent, and each absent one is passed as null.
        return LorradorUserRankInfo(rank, score, uid, lorradorUserRankInfoChild)
	}


    override fun toJson(writer: JsonWriter, value_: LorradorUserRankInfo?) {
        if (value_ == null) {
			// A null top-level value is refused; callers must use nullSafe() to write nulls.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
        writer.beginObject()
        writer.name("rank")
      	nullableIntAdapter.toJson(writer, value_.rank)
      	writer.name("score")
      	nullableLongAdapter.toJson(writer, value_.score)
      	writer.name("uid")
      	nullableLongAdapter.toJson(writer, value_.uid)
      	writer.name("userInfoVO")
      	nullableLorradorUserRankInfoChildAdapter.toJson(writer, value_.lorradorUserRankInfoChild)
      	writer.endObject()
	}
}
