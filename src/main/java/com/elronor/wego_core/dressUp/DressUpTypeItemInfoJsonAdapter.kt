/*
 * Converts DressUpTypeItemInfo to and from a JSON object with the keys itemId, nameAr, nameIn,
 * namePt, nameUs and _selectItem. itemId is required and may not be null. The four names accept
 * null. _selectItem is optional, but if present it must be a non-null boolean. Because _selectItem
 * is not a constructor parameter, fromJson builds the object first and then assigns that flag.
 * Unknown keys are skipped along with their values.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DressUpTypeItemInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DressUpTypeItemInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "nameAr", "nameIn", "namePt", "nameUs",
      "_selectItem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "itemId")

  /**
   * This one adapter serves all four name fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nameAr")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "_selectItem")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
          append("DressUpTypeItemInfo")
          append(')')
      }

  override fun fromJson(reader: JsonReader): DressUpTypeItemInfo {
    // These locals double as presence markers: itemId still null after the loop means the key
    // never appeared.
    var itemId: Int? = null
    var nameAr: String? = null
    var nameIn: String? = null
    var namePt: String? = null
    var nameUs: String? = null
    var selectItem: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          itemId = intAdapter.fromJson(reader)
          // An explicit JSON null for itemId fails here with unexpectedNull, separate from the
          // missing-key error raised after the loop.
          if (itemId == null) {
            throw Util.unexpectedNull("itemId", "itemId", reader)
          }
        }
        1 -> nameAr = nullableStringAdapter.fromJson(reader)
        2 -> nameIn = nullableStringAdapter.fromJson(reader)
        3 -> namePt = nullableStringAdapter.fromJson(reader)
        4 -> nameUs = nullableStringAdapter.fromJson(reader)
        5 -> {
          selectItem = booleanAdapter.fromJson(reader)
          // A JSON null for _selectItem is rejected the same way, even though omitting the key is
          // allowed.
          if (selectItem == null) {
            throw Util.unexpectedNull("_selectItem", "_selectItem", reader)
          }
        }
      }
    }
    reader.endObject()
    if (itemId == null) {
      throw Util.missingProperty("itemId", "itemId", reader)
    } else {
      val result = DressUpTypeItemInfo(
          itemId = itemId,
          nameAr = nameAr,
          nameIn = nameIn,
          namePt = namePt,
          nameUs = nameUs
      )
      // When the key was absent, the flag keeps the value the object had after construction; for
      // {"itemId":3} it is left unchanged.
      result._selectItem = selectItem ?: result._selectItem
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: DressUpTypeItemInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in a fixed order, including _selectItem, so output read back
    // through fromJson restores the flag.
    writer.beginObject()
    writer.name("itemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value_.nameAr)
    writer.name("nameIn")
    nullableStringAdapter.toJson(writer, value_.nameIn)
    writer.name("namePt")
    nullableStringAdapter.toJson(writer, value_.namePt)
    writer.name("nameUs")
    nullableStringAdapter.toJson(writer, value_.nameUs)
    writer.name("_selectItem")
    booleanAdapter.toJson(writer, value_._selectItem)
    writer.endObject()
  }
}
