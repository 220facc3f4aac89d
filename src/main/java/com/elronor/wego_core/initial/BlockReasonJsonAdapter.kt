/*
 * Converts BlockReason to and from a JSON object with nullable type and desc fields, and records
 * in a bit mask which names appeared. When both names appear, the constructor is called directly;
 * otherwise a cached, reflectively found defaults constructor fills in the missing field.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for [BlockReason].
 */
class BlockReasonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockReason>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "desc")

  /**
   * Nullable adapters let JSON null be read and written as null instead of throwing, unlike the
   * non-null Int adapter in BlastRocketJsonAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "desc")

  @Volatile
  private var constructorRef: Constructor<BlockReason>? = null

  override fun toJson(writer: JsonWriter, value: BlockReason?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value.type)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value.desc)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BlockReason {
    // These starting values are placeholders; a field that stays absent keeps its mask bit set, so
    // the defaults constructor substitutes -1 or "" instead.
    var type: Int? = null
    var desc: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          desc = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means bits 0 and 1 were both cleared, so both names were present, even if their
    // values were null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters match the canonical constructor's parameters, use it.
      return BlockReason(
          type = type,
          desc = desc
      )
    }
    // Lookup the kotlin constructor cache or get it reflectively.
    val localConstructor: Constructor<BlockReason> = this.constructorRef ?:
        BlockReason::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Example: {"desc":"x"} leaves mask0 = 0xfffffffe, so type becomes its default -1, whereas
    // {"type":null,"desc":"x"} takes the direct path and keeps type null.
    return localConstructor.newInstance(
        type,
        desc,
        mask0,
        null
    )
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BlockReason").append(')')
    }
}
