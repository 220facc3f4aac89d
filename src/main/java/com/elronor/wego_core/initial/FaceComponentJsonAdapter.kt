/*
 * Converts FaceComponent to and from JSON objects with Moshi. fromJson reads keys in any order
 * into nullable locals and rejects a null or absent id or status. It tracks in a bit mask whether
 * createTime appeared, so that its default applies when it did not. If createTime is present it
 * calls the constructor directly; otherwise it uses a defaults constructor looked up once by
 * reflection and kept in constructorRef. toJson writes all five fields in declaration order.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FaceComponentJsonAdapter(moshi: Moshi) : JsonAdapter<FaceComponent>() {
  /**
   * The positions of these names drive the when branches in fromJson; any name outside the list
   * yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "status", "createTime",
      "json")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  /**
   * Uses the boxed Long type so that a JSON null maps to null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createTime")

  @Volatile
  private var constructorRef: Constructor<FaceComponent>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(FaceComponent)") }

  override fun fromJson(reader: JsonReader): FaceComponent {
    var id: Int? = null
    var version: String? = null
    var status: Int? = null
    var createTime: Long? = null
    var json: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> version = nullableStringAdapter.fromJson(reader)
        2 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        3 -> {
          createTime = nullableLongAdapter.fromJson(reader)
          // Bit 3 belongs to createTime, the fourth parameter, so -1 becomes 0xFFFFFFF7 once the
          // key has been seen.
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> json = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when createTime was read, so no parameter needs its default.
    if (mask0 == 0xFFFFFFF7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FaceComponent(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          version = version,
          status = status ?: throw Util.missingProperty("status", "status", reader),
          createTime = createTime,
          json = json
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<FaceComponent> = this.constructorRef ?:
        FaceComponent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Int::class.javaPrimitiveType, Long::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With bit 3 still set, the synthetic constructor gives createTime its default null; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        version,
        status ?: throw Util.missingProperty("status", "status", reader),
        createTime,
        json,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FaceComponent?) {
    // Null input is refused here; callers must wrap the adapter with nullSafe() to write a JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("createTime")
    nullableLongAdapter.toJson(writer, value_.createTime)
    writer.name("json")
    nullableStringAdapter.toJson(writer, value_.json)
    writer.endObject()
  }
}
