/*
 * Converts AllQueueMemberInfo to and from JSON by hand, using Moshi's streaming reader and writer.
 * fromJson matches names against a fixed option list and hands each value to an adapter built once
 * in the constructor. It records in a bit mask which defaulted fields appeared. That mask picks
 * between the plain constructor and a cached default-aware constructor found by reflection.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.micro.RoomMicInfo
import java.lang.reflect.Constructor

class AllQueueMemberInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllQueueMemberInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "roomMicVos")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "type")

  private val nullableListOfRoomMicInfoAdapter: JsonAdapter<List<RoomMicInfo>?> =
      moshi.adapter<List<RoomMicInfo>?>(Types.newParameterizedType(List::class.java,
      RoomMicInfo::class.java), emptySet(), "roomMicVos")

  @Volatile
  private var constructorRef: Constructor<AllQueueMemberInfo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AllQueueMemberInfo").append(')') }

  override fun fromJson(reader: JsonReader): AllQueueMemberInfo {
    var result0: AllQueueMemberInfo? = null
    var type: Int? = null
    var roomMicVos: List<RoomMicInfo>? = null


    // Every bit starts set, and bit 1 is cleared once roomMicVos appears, so set bits mark
    // parameters that should take their Kotlin default.
    var mask0 = -1


    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that name is skipped along with its
      // value.
      when (reader.selectName(this.options)) {
        0 -> {
          type = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          roomMicVos = this.nullableListOfRoomMicInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When roomMicVos was read, -1 with bit 1 cleared gives 0xfffffffd and the primary constructor
    // runs; a missing type throws in either branch.
    if (mask0 == 0xfffffffd.toInt()) {
      result0 = AllQueueMemberInfo(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        roomMicVos = roomMicVos
      )
    } else {
      // Otherwise the synthetic constructor receives the mask and a null marker so it fills
      // roomMicVos with its default; it is stored after the first lookup.
      val localConstructor = this.constructorRef ?: AllQueueMemberInfo::class.java.getDeclaredConstructor(Int::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      result0 = localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader), roomMicVos, mask0, null)
     }
    return result0
  }

  override fun toJson(writer: JsonWriter, value_: AllQueueMemberInfo?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    this.intAdapter.toJson(writer, value_.type)
    writer.name("roomMicVos")
    this.nullableListOfRoomMicInfoAdapter.toJson(writer, value_.roomMicVos)
    writer.endObject()
  }
}
