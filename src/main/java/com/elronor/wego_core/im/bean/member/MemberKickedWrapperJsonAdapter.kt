/*
 * Converts MemberKickedWrapper to and from a JSON object keyed by its property names, and reads or
 * writes the nested MemberKicked through the adapter Moshi returns for that type. The wrapper has
 * no default values, so fromJson can't fall back on them. Every key must be present and non-null,
 * or fromJson throws.
 */
package com.elronor.wego_core.im.bean.member

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MemberKickedWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberKickedWrapper>() {

  private val options: JsonReader.Options = JsonReader.Options.of("memberKicked", "isAudioRoom",
      "isRoomOwner")

  private val memberKickedAdapter: JsonAdapter<MemberKicked> =
      moshi.adapter(MemberKicked::class.java, emptySet(), "memberKicked")

  /**
   * One Boolean adapter serves both flag keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAudioRoom")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(MemberKickedWrapper)") }

  override fun fromJson(reader: JsonReader): MemberKickedWrapper {
    // The nullable locals separate a key that was never seen from a value that was read.
    var memberKicked: MemberKicked? = null
    var isAudioRoom: Boolean? = null
    var isRoomOwner: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // A JSON null throws here through unexpectedNull; a key that is missing altogether is
        // reported after the loop through missingProperty.
        0 -> memberKicked = memberKickedAdapter.fromJson(reader) ?:
            throw unexpectedNull("memberKicked", "memberKicked", reader)

        1 -> isAudioRoom = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isAudioRoom",
            "isAudioRoom", reader)

        2 -> isRoomOwner = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRoomOwner",
            "isRoomOwner", reader)
      }
    }
    reader.endObject()
    // For example, {"memberKicked":{},"isAudioRoom":true} gets this far with the nested object
    // built from defaults and isRoomOwner still null, so missingProperty throws for isRoomOwner.
    return MemberKickedWrapper(
        memberKicked = memberKicked ?: throw missingProperty("memberKicked", "memberKicked",
            reader),
        isAudioRoom = isAudioRoom ?: throw missingProperty("isAudioRoom", "isAudioRoom", reader),
        isRoomOwner = isRoomOwner ?: throw missingProperty("isRoomOwner", "isRoomOwner", reader)
    )
  }

  /**
   * Writes all three keys in a fixed order, and throws on a null wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: MemberKickedWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberKicked")
    memberKickedAdapter.toJson(writer, value_.memberKicked)
    writer.name("isAudioRoom")
    booleanAdapter.toJson(writer, value_.isAudioRoom)
    writer.name("isRoomOwner")
    booleanAdapter.toJson(writer, value_.isRoomOwner)
    writer.endObject()
  }
}
