/*
 * Reads and writes MedalWearParam as a JSON object with two nullable fields, titleId and pit.
 * Reading walks the object once and marks which names appeared in a bit mask. If both names
 * appeared, it calls the primary constructor. Otherwise it calls the synthetic defaults
 * constructor, which is found by reflection and cached in constructorRef. Writing emits titleId
 * and then pit through the boxed Long and Int adapters.
 */
package com.elronor.wego_core.medal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MedalWearParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedalWearParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("titleId", "pit")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "titleId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pit")

  @Volatile
  private var constructorRef: Constructor<MedalWearParam>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MedalWearParam").append(')')
    }

  override fun fromJson(reader: JsonReader): MedalWearParam {
    var titleId: Long? = null
    var pit: Int? = null
    // Starts with every bit set. Clearing bit 0 records titleId and clearing bit 1 records pit, so
    // any bit still set later tells the constructor to use that parameter's declared default. For
    // example, if only titleId is read, the mask ends as -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          titleId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          pit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this branch runs only when both names were
    // present, even if either value was JSON null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MedalWearParam(
          titleId = titleId,
          pit = pit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<MedalWearParam> = this.constructorRef ?:
          MedalWearParam::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // The lookup is stored in constructorRef on first use, so later reads skip the reflective
      // search. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          titleId,
          pit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MedalWearParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleId")
    nullableLongAdapter.toJson(writer, value_.titleId)
    writer.name("pit")
    nullableIntAdapter.toJson(writer, value_.pit)
    writer.endObject()
  }
}
