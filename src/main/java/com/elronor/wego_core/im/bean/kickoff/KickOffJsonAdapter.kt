/*
 * Converts KickOff to and from JSON with Moshi, mapping errno to errorNo and errmsg to errorMsg.
 * fromJson skips unknown keys, requires errno and tracks in a mask whether errmsg appeared. It
 * then chooses the primary constructor or the defaults constructor, which is cached after a
 * reflective lookup. toJson writes both keys and rejects a null object.
 */
package com.elronor.wego_core.im.bean.kickoff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [KickOff].
 */
class KickOffJsonAdapter(moshi: Moshi) : JsonAdapter<KickOff>() {
  /**
   * selectName returns 0 for errno, 1 for errmsg, and -1 for any unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errno", "errmsg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "errorNo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMsg")

  @Volatile
  private var constructorRef: Constructor<KickOff>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("KickOff").append(')') }

  override fun fromJson(reader: JsonReader): KickOff {
    var errorNo: Int? = null
    var errorMsg: String? = null

    reader.beginObject()
    // Only bit 1 (errorMsg) can be cleared. errorNo has no default, so a missing errno throws
    // missingProperty and a null one throws unexpectedNull.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorNo = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorNo", "errno", reader)
        1 -> {
          errorMsg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning errmsg was present. Example: {"errno":4} keeps
    // the mask at -1, so the defaults constructor runs and errorMsg takes its default null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return KickOff(
          errorNo = errorNo ?: throw Util.missingProperty("errorNo", "errno", reader),
          errorMsg = errorMsg
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<KickOff> = this.constructorRef ?:
          KickOff::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments are errorNo, errorMsg, the mask selecting defaults, and null for the marker
      // parameter.
      return localConstructor.newInstance(
          errorNo ?: throw Util.missingProperty("errorNo", "errno", reader),
          errorMsg,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, off: KickOff?) {
    if (off == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errno")
    intAdapter.toJson(writer, off.errorNo)
    writer.name("errmsg")
    nullableStringAdapter.toJson(writer, off.errorMsg)
    writer.endObject()
  }
}
