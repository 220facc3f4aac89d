/*
 * Maps RoomAnnouncement to and from a JSON object with the keys "announcement" and "isEditState".
 * Reading records in a bit mask which keys arrived. If both arrived, it calls the constructor
 * directly. Otherwise it reflectively calls Kotlin's default-argument constructor, so absent
 * fields take their declared defaults. Writing emits both keys.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomAnnouncementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomAnnouncement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("announcement", "isEditState")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "announcement")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
      "isEditState")

  @Volatile
  private var constructorRef: Constructor<RoomAnnouncement>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomAnnouncement)"

  override fun fromJson(reader: JsonReader): RoomAnnouncement {
    var announcement: String? = null
    var isEditState: Boolean = false
    // Bit 0 stands for announcement and bit 1 for isEditState; each bit is cleared when its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          announcement = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike announcement, isEditState rejects an explicit JSON null, because it maps to a
          // non-null Boolean.
          isEditState = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isEditState", "isEditState", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, -1 and 0xfffffffe and 0xfffffffd gives 0xfffffffc. With only
    // "announcement" present, the mask is 0xfffffffe, so bit 1 stays set and the else branch lets
    // isEditState default to false.
    return if (mask0 == 0xfffffffc.toInt()) {
      RoomAnnouncement(
          announcement = announcement,
          isEditState = isEditState
      )
    } else {
      // The constructor is found once and cached in constructorRef. The mask tells it which
      // defaults to apply, and null fills the marker parameter.
      val localConstructor: Constructor<RoomAnnouncement> = this.constructorRef ?:
          RoomAnnouncement::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      localConstructor.newInstance(
          announcement,
          isEditState,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RoomAnnouncement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("announcement")
    nullableStringAdapter.toJson(writer, value.announcement)
    writer.name("isEditState")
    booleanAdapter.toJson(writer, value.isEditState)
    writer.endObject()
  }
}
