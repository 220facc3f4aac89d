/*
 * Converts CoOpenComponent to and from JSON objects with Moshi. Each field is delegated to an
 * adapter for Int, nullable String or nullable SplashType. fromJson gathers fields in any key
 * order into locals and records in a bit mask whether type was read. It then builds the object
 * through the normal constructor, or through a defaults constructor found by reflection and cached
 * in constructorRef. toJson writes the five fields back in a fixed order.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoOpenComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CoOpenComponent>() {
  /**
   * Order matters here: selectName returns the index of the matched name, which the when branches
   * in fromJson rely on, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "pict", "link", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pict")

  private val nullableSplashTypeAdapter: JsonAdapter<SplashType?> =
      moshi.adapter(SplashType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<CoOpenComponent>? = null

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CoOpenComponent)") }

  override fun fromJson(reader: JsonReader): CoOpenComponent {
    var id: Int? = null
    var language: Int? = null
    var pict: String? = null
    var link: String? = null
    var type: SplashType? = null
    // All 32 bits start set. Reading type clears bit 4 (0x10), and any bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id or language is rejected here, while an absent key is only caught
          // after the loop.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          language = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        2 -> pict = nullableStringAdapter.fromJson(reader)
        3 -> link = nullableStringAdapter.fromJson(reader)
        4 -> {
          type = nullableSplashTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 4 cleared is 0xFFFFFFEF, so this branch is taken exactly when the input held a
    // type key, even one with a null value.
    if (mask0 == 0xFFFFFFEF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CoOpenComponent(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          language = language ?: throw Util.missingProperty("language", "language", reader),
          pict = pict,
          link = link,
          type = type
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CoOpenComponent> = this.constructorRef ?:
        CoOpenComponent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, SplashType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared constructor signature: the five fields, then the mask, then
    // null for the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        language ?: throw Util.missingProperty("language", "language", reader),
        pict,
        link,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoOpenComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("language")
    intAdapter.toJson(writer, value_.language)
    writer.name("pict")
    nullableStringAdapter.toJson(writer, value_.pict)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("type")
    nullableSplashTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
