/*
 * Converts RoomRankingInfo to and from JSON with Moshi, passing the list items and the me entry to
 * adapters for RoomRankingItemInfo. fromJson clears a mask bit for each of list and me that it
 * meets and skips any other key. It then calls either the primary constructor or the cached
 * default-arguments constructor with that mask. JSON nulls are accepted for both fields and never
 * throw.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class RoomRankingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomRankingInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "me")

  /**
   * Types.newParameterizedType builds List<RoomRankingItemInfo>, so Moshi resolves an adapter for
   * the element type instead of a raw List.
   */
  private val nullableListOfRoomRankingItemInfoAdapter: JsonAdapter<List<RoomRankingItemInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoomRankingItemInfo::class.java), emptySet(), "list")

  private val nullableRoomRankingItemInfoAdapter: JsonAdapter<RoomRankingItemInfo?> =
      moshi.adapter(RoomRankingItemInfo::class.java, emptySet(), "me")

  @Volatile
  private var constructorRef: Constructor<RoomRankingInfo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoomRankingInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): RoomRankingInfo {
    // Bit 0 marks list as unseen and bit 1 marks me as unseen; for example, JSON containing only
    // list ends with the mask at 0xfffffffd.
    var colonCount = -1
    var list: List<RoomRankingItemInfo>? = null
    var me: RoomRankingItemInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          list = nullableListOfRoomRankingItemInfoAdapter.fromJson(reader)
          colonCount = colonCount and 0xfffffffe.toInt()
        }
        1 -> {
          me = nullableRoomRankingItemInfoAdapter.fromJson(reader)
          colonCount = colonCount and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were present, even if their values were null.
    if (colonCount == 0xfffffffc.toInt()) {
      return RoomRankingInfo(
          list, me
      )
    }
    val localConstructorRef = constructorRef ?: RoomRankingInfo::class.java.getDeclaredConstructor(
        List::class.java,
        RoomRankingItemInfo::class.java,
        Int::class.javaPrimitiveType!!, DefaultConstructorMarker::class.java
    )
        .also { constructorRef = it }
    // Last param: DefaultConstructorMarker = null
    return localConstructorRef.newInstance(
        list,
        me,
        colonCount, null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomRankingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfRoomRankingItemInfoAdapter.toJson(writer, value_.list)
    writer.name("me")
    nullableRoomRankingItemInfoAdapter.toJson(writer, value_.me)
    writer.endObject()
  }
}
