/*
 * Converts RankingInfo to and from JSON with Moshi. Each value goes through a delegate adapter
 * resolved once in the constructor. fromJson records the keys it saw in a four-bit mask. When any
 * key is absent, it fills the missing values by reflectively calling a cached defaults
 * constructor, and toJson writes all four keys in a fixed order.
 */
package com.elronor.wego_core.ranking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RankingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RankingInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rankVoList", "now", "countdown",
      "me")

  private val nullableListOfRankingItemInfoAdapter: JsonAdapter<List<RankingItemInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RankingItemInfo::class.java),
      emptySet(), "rankVoList")

  /**
   * One primitive long adapter serves both now and countdown.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")

  private val nullableRankingItemInfoAdapter: JsonAdapter<RankingItemInfo?> =
      moshi.adapter(RankingItemInfo::class.java, emptySet(), "me")

  @Volatile
  private var constructorRef: Constructor<RankingInfo>? = null

  /**
   * Capacity 33 matches the text: 21 for the prefix, 11 for RankingInfo and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(RankingInfo)") }

  override fun fromJson(reader: JsonReader): RankingInfo {
    reader.beginObject()
    var rankVoList: List<RankingItemInfo>? = null
    // now and countdown start at 0 only to satisfy the later !!; if their key is absent, the
    // defaults constructor applies RankingInfo's own default of 0.
    var now: Long? = 0L
    var countdown: Long? = 0L
    var me: RankingItemInfo? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for rankVoList clears its bit like a real list would, and the field
          // ends up null, the same as its default.
          rankVoList = nullableListOfRankingItemInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // A JSON null here raises a JsonDataException naming the field instead of falling back
          // to 0.
          now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          countdown = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("countdown", "countdown", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          me = nullableRankingItemInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        else -> {
        }
      }
    }

    reader.endObject()
    // 0xfffffff0 clears only bits 0 to 3, meaning all four keys were read. For example, without
    // "me" bit 3 survives, which gives 0xfffffff8, and the defaults constructor supplies null for
    // me.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are present.
      return RankingInfo(
        rankVoList,
        now!!,
        countdown!!,
        me
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RankingInfo::class.java.getDeclaredConstructor(List::class.java, Long::class.java,
          Long::class.java, RankingItemInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up signature: four fields, then the mask, then null for
      // the marker parameter.
      return localConstructor.newInstance(rankVoList, now, countdown, me, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RankingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rankVoList")
    nullableListOfRankingItemInfoAdapter.toJson(writer, value_.rankVoList)
    writer.name("now")
    longAdapter.toJson(writer, value_.now)
    writer.name("countdown")
    longAdapter.toJson(writer, value_.countdown)
    writer.name("me")
    nullableRankingItemInfoAdapter.toJson(writer, value_.me)
    writer.endObject()
  }
}
