/*
 * Converts UserUpgrade to and from JSON with Moshi for the keys type and lv, both nullable and
 * both with defaults. fromJson records in a mask which keys appeared and calls the primary
 * constructor only when both did. Otherwise it uses the cached defaults constructor. toJson writes
 * both keys and rejects a null object.
 */
package com.elronor.wego_core.im.bean.level

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [UserUpgrade].
 */
class UserUpgradeJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpgrade>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "lv")

  /**
   * This is a boxed Int adapter, because type is Int? and the defaults constructor is looked up
   * with Int::class.javaObjectType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lv")

  @Volatile
  private var constructorRef: Constructor<UserUpgrade>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserUpgrade").append(')') }

  override fun fromJson(reader: JsonReader): UserUpgrade {
    var type: Int? = null
    var lv: String? = null

    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null still clears the bit, so {"type":null} yields type null rather than its
        // default 0.
        0 -> {
          type = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          lv = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"lv":"5"} leaves the mask at
    // 0xfffffffe, so the defaults constructor fills type with 0.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserUpgrade(
          type = type,
          lv = lv
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserUpgrade> = this.constructorRef ?:
          UserUpgrade::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          type,
          lv,
          mask0,
          null
      )
    }
  }

  /**
   * Null fields inside the object go through the nullable adapters; only a null UserUpgrade itself
   * throws.
   */
  override fun toJson(writer: JsonWriter, upgrade: UserUpgrade?) {
    if (upgrade == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, upgrade.type)
    writer.name("lv")
    nullableStringAdapter.toJson(writer, upgrade.lv)
    writer.endObject()
  }
}
