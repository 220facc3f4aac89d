/*
 * Reads and writes GameGold as a JSON object with code, type and name. fromJson records which of
 * the defaulted properties type and name appeared by clearing bits in a mask. If both appeared, it
 * calls the primary constructor. Otherwise it calls the defaults-applying constructor, found by
 * reflection and cached in constructorRef.
 */
package com.elronor.wego_core.initial

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class GameGoldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameGold>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "type", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * This is looked up lazily on first use. Two threads racing may both look it up, which only
   * repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<GameGold>? = null

  override fun toString(): String = CommonHelpers.buildAndLog(30, "GeneratedJsonAdapter(GameGold)",
      "toString(...)")

  override fun fromJson(reader: JsonReader): GameGold {
    var code: Int? = null
    var type: Int? = null
    var name: String? = null
    // The mask starts with every bit set. Bit 1 stands for type and bit 2 for name, and a set bit
    // tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> code = this.nullableIntAdapter.fromJson(reader)
        1 -> {
          type = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this holds only when both type and name were
    // present, even if their JSON value was null.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults were read, so the primary constructor can be used.
      return GameGold(
          code = code,
          type = type,
          name = name
      )
    }
    val localConstructor: Constructor<GameGold> = this.constructorRef
        ?: GameGold::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also {
      this.constructorRef = it
    }
    // Example: JSON {"code":5} leaves mask0 at -1, so type and name take their declared defaults
    // while code is passed as 5. The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        code,
        type,
        name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameGold?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.nullableIntAdapter.toJson(writer, value_.code)
    writer.name("type")
    this.nullableIntAdapter.toJson(writer, value_.type)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
