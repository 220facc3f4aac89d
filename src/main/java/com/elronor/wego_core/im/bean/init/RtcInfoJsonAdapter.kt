/*
 * Converts RtcInfo to and from JSON with Moshi for the keys rtcChannel, token, hasPush and
 * privateMapKey, using one delegate adapter per field type. fromJson accepts keys in any order,
 * skips unknown ones and marks in a bit mask which defaulted parameters appeared. It then calls
 * either the primary constructor or the Kotlin defaults constructor, which it finds by reflection
 * and caches. toJson writes all four keys in a fixed order and rejects a null object.
 */
package com.elronor.wego_core.im.bean.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.frame.bean.AudioChannel
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [RtcInfo].
 */
class RtcInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RtcInfo>() {
  /**
   * selectName returns these indices: 0 rtcChannel, 1 token, 2 hasPush, 3 privateMapKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rtcChannel", "token", "hasPush",
      "privateMapKey")

  private val nullableAudioChannelAdapter: JsonAdapter<AudioChannel?> =
      moshi.adapter(AudioChannel::class.java, emptySet(), "rtcChannel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPush")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "privateMapKey")

  @Volatile
  private var constructorRef: Constructor<RtcInfo>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("RtcInfo").append(')') }

  override fun fromJson(reader: JsonReader): RtcInfo {
    var rtcChannel: AudioChannel? = null
    var token: String? = null
    var hasPush: Boolean? = false
    var privateMapKey: String? = null

    reader.beginObject()
    // Starts as all ones, and reading a defaulted parameter clears its bit (0 rtcChannel, 2
    // hasPush, 3 privateMapKey); token, at bit 1, has no default, so its bit always stays set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rtcChannel = nullableAudioChannelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        // An explicit JSON null for token fails here at once, while a missing token fails later
        // with missingProperty.
        1 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        2 -> {
          hasPush = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasPush", "hasPush", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          privateMapKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 is -1 with bits 0, 2 and 3 cleared, so it matches only when all three defaulted
    // fields appeared. Example: {"token":"t","hasPush":true} leaves the mask at 0xfffffffb, so the
    // reflective path runs and rtcChannel and privateMapKey get their defaults.
    if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RtcInfo(
          rtcChannel = rtcChannel,
          token = token ?: throw Util.missingProperty("token", "token", reader),
          hasPush = hasPush as Boolean,
          privateMapKey = privateMapKey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RtcInfo> = this.constructorRef ?:
          RtcInfo::class.java.getDeclaredConstructor(AudioChannel::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic signature: the four fields, then the mask telling which
      // defaults to apply, then null for the marker parameter.
      return localConstructor.newInstance(
          rtcChannel,
          token ?: throw Util.missingProperty("token", "token", reader),
          hasPush,
          privateMapKey,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, info: RtcInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("rtcChannel")
    nullableAudioChannelAdapter.toJson(writer, info.rtcChannel)
    writer.name("token")
    stringAdapter.toJson(writer, info.token)
    writer.name("hasPush")
    booleanAdapter.toJson(writer, info.hasPush)
    writer.name("privateMapKey")
    nullableStringAdapter.toJson(writer, info.privateMapKey)
    writer.endObject()
  }
}
