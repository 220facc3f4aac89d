/*
 * Reads and writes DressUpTypeInfo as a JSON object with the keys headwearItems and carItems, both
 * handled by one nullable list adapter obtained from Moshi. fromJson records which keys appeared
 * in a bit mask. When both keys were present it calls the constructor directly. Otherwise it calls
 * the synthetic defaults constructor by reflection, which fills each absent property with its
 * declared default of null. That reflective constructor is looked up once and cached in a volatile
 * field.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class DressUpTypeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DressUpTypeInfo>() {
  /**
   * selectName returns the index in this list: 0 for headwearItems, 1 for carItems, -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headwearItems", "carItems")

  private val nullableListOfDressUpTypeItemInfoAdapter:
      JsonAdapter<List<DressUpTypeItemInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DressUpTypeItemInfo::class.java), emptySet(), "headwearItems")

  @Volatile
  private var constructorRef: Constructor<DressUpTypeInfo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
          append("DressUpTypeInfo")
          append(')')
      }

  override fun fromJson(reader: JsonReader): DressUpTypeInfo {
    var headwearItems: List<DressUpTypeItemInfo>? = null
    var carItems: List<DressUpTypeItemInfo>? = null
    // All bits start set; bit 0 is cleared when headwearItems is read and bit 1 when carItems is
    // read, so a set bit marks a property to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          headwearItems = nullableListOfDressUpTypeItemInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          carItems = nullableListOfDressUpTypeItemInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Both properties present: the primary constructor can be used directly
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return DressUpTypeInfo(
          headwearItems = headwearItems,
          carItems = carItems
      )
    }
    // Concurrent callers may both do the lookup; either result is stored and used.
    val localConstructor: Constructor<DressUpTypeInfo> = this.constructorRef ?:
        DressUpTypeInfo::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that distinguishes this synthetic constructor
    // from the primary one.
    return localConstructor.newInstance(
        headwearItems,
        carItems,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DressUpTypeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always named; how a null list is emitted is left to the list adapter and the
    // writer.
    writer.name("headwearItems")
    nullableListOfDressUpTypeItemInfoAdapter.toJson(writer, value_.headwearItems)
    writer.name("carItems")
    nullableListOfDressUpTypeItemInfoAdapter.toJson(writer, value_.carItems)
    writer.endObject()
  }
}
