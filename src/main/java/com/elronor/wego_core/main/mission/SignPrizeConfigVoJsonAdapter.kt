/*
 * Reads and writes SignPrizeConfigVo as a JSON object with four keys. fromJson matches each key by
 * its index in options and decodes it with a delegate adapter fetched from Moshi once, at
 * construction. It also records in a bit mask which keys appeared. When all four appear, the
 * primary constructor builds the object; otherwise a cached reflective default-argument
 * constructor fills the absent ones with their declared defaults.
 */
package com.elronor.wego_core.main.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignPrizeConfigVoJsonAdapter(moshi: Moshi) : JsonAdapter<SignPrizeConfigVo>() {
  /**
   * Key order here fixes the indices selectName returns, which the when branches in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signDay", "signPrizeConfigDTOS",
      "singStatus", "today")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "signDay")

  private val nullableListOfNullableSignPrizeConfigDTOSAdapter:
      JsonAdapter<List<SignPrizeConfigDTOS?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SignPrizeConfigDTOS::class.java), emptySet(), "signPrizeConfigDTOS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "singStatus")

  @Volatile
  private var constructorRef: Constructor<SignPrizeConfigVo>? = null

  /**
   * 39 is the exact result length: 21 for the prefix, 17 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SignPrizeConfigVo").append(')') }

  override fun fromJson(reader: JsonReader): SignPrizeConfigVo {
    reader.beginObject()
    var signDay: Int? = null
    var signPrizeConfigDTOS: List<SignPrizeConfigDTOS?>? = null
    var singStatus: Boolean? = null
    var today: Boolean? = null
    // A set bit i means property i was not seen and takes its default; -1 starts with every bit
    // set, and each branch clears its own bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // signDay
          signDay = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // signPrizeConfigDTOS
          signPrizeConfigDTOS =
              nullableListOfNullableSignPrizeConfigDTOSAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // singStatus
          singStatus = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // today
          today = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared, so every key was present. A body with only
    // signDay and today leaves 0xfffffff6, so signPrizeConfigDTOS and singStatus get their default
    // null.
    return if (mask0 == 0xfffffff0.toInt()) {
      SignPrizeConfigVo(
        signDay = signDay,
        signPrizeConfigDTOS = signPrizeConfigDTOS,
        singStatus = singStatus,
        today = today
      )
    } else {
      val localConstructor = this@SignPrizeConfigVoJsonAdapter.constructorRef ?:
          SignPrizeConfigVo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@SignPrizeConfigVoJsonAdapter.constructorRef = it
      }
      localConstructor.newInstance(
        signDay,
        signPrizeConfigDTOS,
        singStatus,
        today,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every name is written; for a null value, whether the key shows up follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SignPrizeConfigVo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signDay")
    nullableIntAdapter.toJson(writer, value.signDay)

    writer.name("signPrizeConfigDTOS")
    nullableListOfNullableSignPrizeConfigDTOSAdapter.toJson(writer, value.signPrizeConfigDTOS)

    writer.name("singStatus")
    nullableBooleanAdapter.toJson(writer, value.singStatus)

    writer.name("today")
    nullableBooleanAdapter.toJson(writer, value.today)

    writer.endObject()
  }
}
