/*
 * Reads and writes CustomRechargeInfoModel with Moshi, including the seqNo and type properties it
 * inherits. fromJson collects the three known keys and builds the model from exchangeRatio alone.
 * It then assigns seqNo and type only when their keys appeared. toJson writes all three keys back.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomRechargeInfoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomRechargeInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "exchangeRatio",
      "seqNo",
      "type"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(),
      "exchangeRatio")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "seqNo")

  override fun toString(): String = "GeneratedJsonAdapter(CustomRechargeInfoModel)"

  override fun fromJson(reader: JsonReader): CustomRechargeInfoModel {
    var exchangeRatio: String? = null
    var seqNo: Int? = null
    var type: Int? = null
    // Presence is tracked apart from the value, so an explicit JSON null overwrites the inherited
    // property. A missing key keeps what the constructor set; for example, type stays
    // GoldExchangeWCoinsView's type.
    var seqNo_set: Boolean = false
    var type_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing exchangeRatio key leaves it null, and it is passed to the constructor as null.
        0 -> exchangeRatio = nullableStringAdapter.fromJson(reader)
        1 -> {
          seqNo = nullableIntAdapter.fromJson(reader)
          seqNo_set = true
        }
        2 -> {
          type = nullableIntAdapter.fromJson(reader)
          type_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = CustomRechargeInfoModel(
        exchangeRatio = exchangeRatio
        )
    if (seqNo_set) {
      result.seqNo = seqNo
    }
    if (type_set) {
      result.type = type
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CustomRechargeInfoModel?) {
    // Null is rejected; callers must wrap the adapter in nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exchangeRatio")
    nullableStringAdapter.toJson(writer, value_.exchangeRatio)
    writer.name("seqNo")
    nullableIntAdapter.toJson(writer, value_.seqNo)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
