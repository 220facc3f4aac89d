/*
 * Converts LiveRoomCountryClickCountInfo to and from JSON with Moshi. fromJson collects both
 * fields and keeps a bit mask of which defaulted parameters were actually present. When clickCount
 * was read, it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor
 * through reflection so the declared default applies. toJson always writes both fields, and
 * countryShort may be written as null.
 */
package com.elronor.wego_core.main.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class LiveRoomCountryClickCountInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveRoomCountryClickCountInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryShort", "clickCount")

  /**
   * This adapter is nullable because countryShort may be null in JSON and in the class.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "countryShort")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "clickCount")

  @Volatile
  private var constructorRef: Constructor<LiveRoomCountryClickCountInfo>? = null

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LiveRoomCountryClickCountInfo").append(')') }

  public override fun fromJson(reader: JsonReader): LiveRoomCountryClickCountInfo {
    var countryShort: String? = null
    // This starting 0 is not what decides the result; the mask decides whether this value or the
    // class default is used.
    var clickCount: Int? = 0
    // -1 sets every bit, meaning "use the default". Bit 1 (0x2) belongs to clickCount, the second
    // constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryShort = nullableStringAdapter.fromJson(reader)
        1 -> {
          clickCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clickCount",
              "clickCount", reader)
          // clickCount was set explicitly
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, which means clickCount was read. countryShort has
    // no default, so its bit is never cleared.
    if (mask0 == 0xfffffffd.toInt()) {
      return LiveRoomCountryClickCountInfo(
          countryShort = countryShort,
          clickCount = clickCount!!
      )
    } else {
      // The defaults constructor takes the two values, then the mask, then a marker. For
      // {"countryShort":"x"} the mask stays -1, so Kotlin ignores the passed 0 and applies the
      // declared default for clickCount.
      val localConstructor = this.constructorRef ?:
          LiveRoomCountryClickCountInfo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // null is passed as the marker argument.
      return localConstructor.newInstance(
          countryShort,
          clickCount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LiveRoomCountryClickCountInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryShort")
    nullableStringAdapter.toJson(writer, value_.countryShort)
    writer.name("clickCount")
    intAdapter.toJson(writer, value_.clickCount)
    writer.endObject()
  }
}
