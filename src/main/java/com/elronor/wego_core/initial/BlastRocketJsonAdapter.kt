/*
 * Converts BlastRocket to and from a JSON object of nine numbers through one shared Int adapter.
 * Writing emits every field in declaration order. Reading matches names against a fixed list,
 * skips unknown ones and clears one mask bit for each field found. A full set of fields calls the
 * constructor directly, while a partial set goes through a cached, reflectively found defaults
 * constructor that fills in the missing fields.
 */
package com.elronor.wego_core.initial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Generated Moshi JsonAdapter for [BlastRocket].
 */
class BlastRocketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlastRocket>() {
  /**
   * Name order fixes the index that selectName returns, and that index picks the branch and the
   * mask bit below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show",
      "grade1", "grade2", "grade3", "grade4", "grade5", "grade6", "grade7", "time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "show")

  /**
   * Caches the defaults constructor after its first reflective lookup; volatile publishes it
   * across threads, though without a lock concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<BlastRocket>? = null

  override fun toJson(writer: JsonWriter, value: BlastRocket?) {
    // A null value fails here instead of writing JSON null; callers that need null output must
    // wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show")
    intAdapter.toJson(writer, value.show)
    writer.name("grade1")
    intAdapter.toJson(writer, value.grade1)
    writer.name("grade2")
    intAdapter.toJson(writer, value.grade2)
    writer.name("grade3")
    intAdapter.toJson(writer, value.grade3)
    writer.name("grade4")
    intAdapter.toJson(writer, value.grade4)
    writer.name("grade5")
    intAdapter.toJson(writer, value.grade5)
    writer.name("grade6")
    intAdapter.toJson(writer, value.grade6)
    writer.name("grade7")
    intAdapter.toJson(writer, value.grade7)
    writer.name("time")
    intAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): BlastRocket {
    // These zeros are placeholders: an absent field keeps 0, but its mask bit stays set, so the
    // defaults constructor uses the declared default instead.
    var show: Int? = 0
    var grade1: Int? = 0
    var grade2: Int? = 0
    var grade3: Int? = 0
    var grade4: Int? = 0
    var grade5: Int? = 0
    var grade6: Int? = 0
    var grade7: Int? = 0
    var time: Int? = 0
    // -1 has every bit set; each field read clears its own bit, bit 0 for show through bit 8 for
    // time, so a bit still set means the field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws because show is non-null; a repeated name just overwrites the
          // earlier value.
          show = intAdapter.fromJson(reader) ?: throw unexpectedNull("show", "show", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          grade1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade1", "grade1", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          grade2 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade2", "grade2", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          grade3 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade3", "grade3", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          grade4 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade4", "grade4", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          grade5 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade5", "grade5", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          grade6 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade6", "grade6", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          grade7 = intAdapter.fromJson(reader) ?: throw unexpectedNull("grade7", "grade7", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          time = intAdapter.fromJson(reader) ?: throw unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When every field is present, mask0 ends at 0xfffffe00; the !! never throws because only
    // non-null values are assigned.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters match the canonical constructor's parameters, use it.
      return BlastRocket(
          show = show!!,
          grade1 = grade1!!,
          grade2 = grade2!!,
          grade3 = grade3!!,
          grade4 = grade4!!,
          grade5 = grade5!!,
          grade6 = grade6!!,
          grade7 = grade7!!,
          time = time!!
      )
    }
    // Lookup the kotlin constructor cache or get it reflectively.
    val localConstructor: Constructor<BlastRocket> = this.constructorRef ?:
        BlastRocket::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON with only show and time leaves mask0 = 0xfffffefe, so bits 1 to 7 are set and
    // grade1 through grade7 get their declared defaults; the trailing null fills the
    // constructor-marker parameter.
    return localConstructor.newInstance(
        show,
        grade1,
        grade2,
        grade3,
        grade4,
        grade5,
        grade6,
        grade7,
        time,
        mask0,
        null
    )
  }

  /**
   * Capacity 33 equals the length of the built string, GeneratedJsonAdapter(BlastRocket).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BlastRocket").append(')')
    }
}
