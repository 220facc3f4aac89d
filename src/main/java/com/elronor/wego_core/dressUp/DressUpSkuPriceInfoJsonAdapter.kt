/*
 * Reads and writes DressUpSkuPriceInfo as JSON with Moshi, handling the four Int? properties
 * through one shared adapter and _selectItem through a non-null Boolean adapter. fromJson records
 * in a bit mask which properties appeared. If all four did, it calls the primary constructor;
 * otherwise it calls the cached defaults constructor, where each absent property becomes 0.
 * _selectItem is set after construction either way.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DressUpSkuPriceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DressUpSkuPriceInfo>() {
  @Volatile
  private var constructorRef: Constructor<DressUpSkuPriceInfo>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("currency", "days", "price",
      "vipPrice", "_selectItem")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currency")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "_selectItem")

  /**
   * 41 is the exact length of GeneratedJsonAdapter(DressUpSkuPriceInfo): 21 characters of prefix,
   * 19 of name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("DressUpSkuPriceInfo").append(')') }

  override fun fromJson(reader: JsonReader): DressUpSkuPriceInfo {
    var currency: Int? = null
    var days: Int? = null
    var price: Int? = null
    var vipPrice: Int? = null
    var _selectItem: Boolean? = null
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
          currency = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so {"currency":null} yields null while a
          // missing currency yields the default 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          days = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          price = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          vipPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null here throws, while an absent key leaves the value set during construction.
          _selectItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_selectItem", "_selectItem", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 cleared, so only a body that names all four properties takes this
    // branch. For example, {"price":100} clears only bit 2, leaving 0xfffffffb, so the reflective
    // branch builds currency 0, days 0, price 100 and vipPrice 0.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DressUpSkuPriceInfo(
          currency = currency,
          days = days,
          price = price,
          vipPrice = vipPrice
      ).apply {
        this._selectItem = _selectItem ?: this._selectItem
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DressUpSkuPriceInfo> = this.constructorRef ?:
          DressUpSkuPriceInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the defaults constructor: the four values, then the mask whose set
      // bits select defaults, then null for the marker.
      return localConstructor.newInstance(
          currency,
          days,
          price,
          vipPrice,
          mask0,
          null
      ).apply {
        this._selectItem = _selectItem ?: this._selectItem
      }
    }
  }

  /**
   * Writes the five names in option-table order; a null value throws instead of producing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: DressUpSkuPriceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableIntAdapter.toJson(writer, value_.currency)
    writer.name("days")
    nullableIntAdapter.toJson(writer, value_.days)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("vipPrice")
    nullableIntAdapter.toJson(writer, value_.vipPrice)
    writer.name("_selectItem")
    booleanAdapter.toJson(writer, value_._selectItem)
    writer.endObject()
  }
}
