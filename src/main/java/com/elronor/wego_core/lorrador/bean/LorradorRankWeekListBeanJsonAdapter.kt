/*
 * Converts LorradorRankWeekListBean to and from a JSON object through Moshi, handing each of its
 * four nullable properties to an adapter obtained once at construction. fromJson accepts names in
 * any order and tracks which ones appeared in a bitmask. It then builds the bean with the primary
 * constructor, or, if any name was absent, with Kotlin's synthetic defaults constructor, which is
 * looked up by reflection and cached.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LorradorRankWeekListBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LorradorRankWeekListBean>() {
  /**
   * Positions here are the indices selectName returns, and fromJson uses them for its when
   * branches and mask bits, so reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userRankInfo",
      "userInfos", "beginTime", "endTime")

  private val nullableLorradorUserRankInfoAdapter: JsonAdapter<LorradorUserRankInfo?> =
      moshi.adapter(LorradorUserRankInfo::class.java, emptySet(), "userRankInfo")

  private val nullableListOfLorradorUserRankInfoAdapter:
      JsonAdapter<List<LorradorUserRankInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LorradorUserRankInfo::class.java), emptySet(), "userInfos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "beginTime")

  /**
   * Filled on the first fromJson call that meets an absent name and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<LorradorRankWeekListBean>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LorradorRankWeekListBean").append(')') }

  override fun fromJson(reader: JsonReader): LorradorRankWeekListBean {
    var userRankInfo: LorradorUserRankInfo? = null
    var userInfos: List<LorradorUserRankInfo>? = null
    var beginTime: String? = null
    var endTime: String? = null
    // All bits start set, and a branch clears its bit even for an explicit JSON null, so only
    // absent names leave bits set and only those properties take their declared defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userRankInfo = nullableLorradorUserRankInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          userInfos = nullableListOfLorradorUserRankInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          beginTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 has only bits 0 to 3 clear. Example: if only userRankInfo and beginTime are present, the
    // mask is -1 & ~1 & ~4 = -6, which leaves bits 1 and 3 set for userInfos and endTime.
    if (mask0 == -16) {
      // Every property was present, so the primary constructor can be used directly.
      return LorradorRankWeekListBean(
          userRankInfo = userRankInfo,
          userInfos = userInfos,
          beginTime = beginTime,
          endTime = endTime
      )
    } else {
      // Some properties were missing: use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<LorradorRankWeekListBean> = this.constructorRef
          ?: LorradorRankWeekListBean::class.java.getDeclaredConstructor(
              LorradorUserRankInfo::class.java, List::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that sets this constructor apart from the
      // primary one.
      return localConstructor.newInstance(
          userRankInfo,
          userInfos,
          beginTime,
          endTime,
          mask0,
          null
      )
    }
  }

  /**
   * All four names are written every time, null values included.
   */
  override fun toJson(writer: JsonWriter, value_: LorradorRankWeekListBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userRankInfo")
    nullableLorradorUserRankInfoAdapter.toJson(writer, value_.userRankInfo)
    writer.name("userInfos")
    nullableListOfLorradorUserRankInfoAdapter.toJson(writer, value_.userInfos)
    writer.name("beginTime")
    nullableStringAdapter.toJson(writer, value_.beginTime)
    writer.name("endTime")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.endObject()
  }
}
