/*
 * Converts DressUpInfo to and from JSON objects with Moshi, using per-type adapters that the Moshi
 * instance supplies once, in the constructor. Reading matches each name against a fixed option
 * table and records in a bit mask which of the 24 constructor properties appeared. When all 24
 * appeared, it builds the object through the primary constructor; otherwise it uses the Kotlin
 * defaults constructor, which it finds by reflection and caches. _selectItem is assigned after
 * construction in both cases, and writing emits every property under the same names in the same
 * order.
 */
package com.elronor.wego_core.dressUp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.moshi.anno.HeadWear
import java.lang.reflect.Constructor

class DressUpInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DressUpInfo>() {
  @Volatile
  private var constructorRef: Constructor<DressUpInfo>? = null

  /**
   * A name's index in this list is what selectName returns and which when branch fromJson takes.
   * Indices 0 to 23 are also the mask bit each property clears, so reordering names means changing
   * both the branches and the bit constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headwearId",
      "headwearName", "carId", "carName", "picUrl", "markPic", "vggUrl", "mp4Url", "isPurse",
      "effectiveTime", "daysRemaining", "allowPurse", "currencyType", "priceList", "sourceList",
      "isLatest", "isPreferential", "isTimebond", "userGiftPurseNum", "carStatus", "headwearStatus",
      "vipFlag", "vipHeadWear", "mallDiscount", "_selectItem")

  /**
   * Shared by every Int? property, from headwearId through headwearStatus.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "headwearId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headwearName")

  /**
   * picUrl alone goes through the adapter Moshi supplies for the HeadWear qualifier, so whatever
   * that qualified adapter does applies only to this field.
   */
  private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(HeadWear()), "picUrl")

  /**
   * Shared by currencyType, isLatest, isPreferential and isTimebond.
   */
  private val nullableByteAdapter: JsonAdapter<Byte?> = moshi.adapter(Byte::class.javaObjectType,
      emptySet(), "currencyType")

  private val nullableListOfDressUpSkuPriceInfoAdapter: JsonAdapter<List<DressUpSkuPriceInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DressUpSkuPriceInfo::class.java), emptySet(), "priceList")

  private val nullableListOfDressUpGoodsSourceInfoAdapter: JsonAdapter<List<DressUpGoodsSourceInfo>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, DressUpGoodsSourceInfo::class.java), emptySet(), "sourceList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "vipFlag")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "mallDiscount")

  /**
   * This adapter is non-null; fromJson treats a null result from it as an error instead of storing
   * it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "_selectItem")

  /**
   * The capacity of 33 is the exact length of GeneratedJsonAdapter(DressUpInfo): 21 characters of
   * prefix, 11 of name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("DressUpInfo").append(')') }

  override fun fromJson(reader: JsonReader): DressUpInfo {
    // Every local starts null, so an absent key and a JSON null look alike here; only the mask
    // tells them apart.
    var headwearId: Int? = null
    var headwearName: String? = null
    var carId: Int? = null
    var carName: String? = null
    var picUrl: String? = null
    var markPic: String? = null
    var vggUrl: String? = null
    var mp4Url: String? = null
    var isPurse: Int? = null
    var effectiveTime: Int? = null
    var daysRemaining: Int? = null
    var allowPurse: Int? = null
    var currencyType: Byte? = null
    var priceList: List<DressUpSkuPriceInfo>? = null
    var sourceList: List<DressUpGoodsSourceInfo>? = null
    var isLatest: Byte? = null
    var isPreferential: Byte? = null
    var isTimebond: Byte? = null
    var userGiftPurseNum: Int? = null
    var carStatus: Int? = null
    var headwearStatus: Int? = null
    var vipFlag: Boolean? = null
    var vipHeadWear: Boolean? = null
    var mallDiscount: Float? = null
    var _selectItem: Boolean? = null
    // -1 has all 32 bits set. Reading option index i clears bit i, so any bit still set among the
    // low 24 marks a property the JSON never named.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the reader moves past the whole unknown member,
          // nested objects and arrays included, before the next hasNext.
          reader.skipValue()
        }
        0 -> {
          headwearId = nullableIntAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value read is null, so an explicit null replaces the
          // constructor default instead of falling back to it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          headwearName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          carId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          carName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          picUrl = nullableStringAtHeadWearAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          markPic = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          vggUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          mp4Url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isPurse = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          effectiveTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          daysRemaining = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          allowPurse = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          currencyType = nullableByteAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          priceList = nullableListOfDressUpSkuPriceInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          sourceList = nullableListOfDressUpGoodsSourceInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          isLatest = nullableByteAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isPreferential = nullableByteAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          isTimebond = nullableByteAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          userGiftPurseNum = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          carStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          headwearStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          vipFlag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          vipHeadWear = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          mallDiscount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          // _selectItem clears no mask bit because it is not a constructor argument. A JSON null
          // here throws through unexpectedNull.
          _selectItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_selectItem", "_selectItem", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xff000000 is the mask with all 24 low bits cleared, which means every constructor property
    // was named. For example, a body that lacks only carId leaves bit 2 set, giving 0xff000004, so
    // it takes the reflective branch and carId gets its default.
    if (mask0 == 0xff000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DressUpInfo(
          headwearId = headwearId,
          headwearName = headwearName,
          carId = carId,
          carName = carName,
          picUrl = picUrl,
          markPic = markPic,
          vggUrl = vggUrl,
          mp4Url = mp4Url,
          isPurse = isPurse,
          effectiveTime = effectiveTime,
          daysRemaining = daysRemaining,
          allowPurse = allowPurse,
          currencyType = currencyType,
          priceList = priceList,
          sourceList = sourceList,
          isLatest = isLatest,
          isPreferential = isPreferential,
          isTimebond = isTimebond,
          userGiftPurseNum = userGiftPurseNum,
          carStatus = carStatus,
          headwearStatus = headwearStatus,
          vipFlag = vipFlag,
          vipHeadWear = vipHeadWear,
          mallDiscount = mallDiscount
      ).apply {
        // No constructor parameter carries this value, so it is assigned after construction. When
        // the key was absent, the value set during construction is kept.
        this._selectItem = _selectItem ?: this._selectItem
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DressUpInfo> = this.constructorRef ?:
          DressUpInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Byte::class.javaObjectType, List::class.java,
          List::class.java, Byte::class.javaObjectType, Byte::class.javaObjectType,
          Byte::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Float::class.javaObjectType,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the Kotlin defaults constructor: the 24 properties, then an Int mask
      // whose set bits choose the default for that position, then the marker, passed as null.
      // Passing mask0 as the mask gives every absent property DressUpInfo's own default.
      return localConstructor.newInstance(
          headwearId,
          headwearName,
          carId,
          carName,
          picUrl,
          markPic,
          vggUrl,
          mp4Url,
          isPurse,
          effectiveTime,
          daysRemaining,
          allowPurse,
          currencyType,
          priceList,
          sourceList,
          isLatest,
          isPreferential,
          isTimebond,
          userGiftPurseNum,
          carStatus,
          headwearStatus,
          vipFlag,
          vipHeadWear,
          mallDiscount,
          mask0,
          null
      ).apply {
        // The same rule as in the direct branch applies: the constructed _selectItem stays unless
        // the JSON supplied one.
        this._selectItem = _selectItem ?: this._selectItem
      }
    }
  }

  /**
   * A null value is rejected here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DressUpInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names go out in option-table order, each through the same adapter fromJson uses for it, so
    // reading and writing convert each property the same way.
    writer.beginObject()
    writer.name("headwearId")
    nullableIntAdapter.toJson(writer, value_.headwearId)
    writer.name("headwearName")
    nullableStringAdapter.toJson(writer, value_.headwearName)
    writer.name("carId")
    nullableIntAdapter.toJson(writer, value_.carId)
    writer.name("carName")
    nullableStringAdapter.toJson(writer, value_.carName)
    writer.name("picUrl")
    // picUrl again goes through the HeadWear-qualified adapter, which matches how fromJson reads
    // it.
    nullableStringAtHeadWearAdapter.toJson(writer, value_.picUrl)
    writer.name("markPic")
    nullableStringAdapter.toJson(writer, value_.markPic)
    writer.name("vggUrl")
    nullableStringAdapter.toJson(writer, value_.vggUrl)
    writer.name("mp4Url")
    nullableStringAdapter.toJson(writer, value_.mp4Url)
    writer.name("isPurse")
    nullableIntAdapter.toJson(writer, value_.isPurse)
    writer.name("effectiveTime")
    nullableIntAdapter.toJson(writer, value_.effectiveTime)
    writer.name("daysRemaining")
    nullableIntAdapter.toJson(writer, value_.daysRemaining)
    writer.name("allowPurse")
    nullableIntAdapter.toJson(writer, value_.allowPurse)
    writer.name("currencyType")
    nullableByteAdapter.toJson(writer, value_.currencyType)
    writer.name("priceList")
    nullableListOfDressUpSkuPriceInfoAdapter.toJson(writer, value_.priceList)
    writer.name("sourceList")
    nullableListOfDressUpGoodsSourceInfoAdapter.toJson(writer, value_.sourceList)
    writer.name("isLatest")
    nullableByteAdapter.toJson(writer, value_.isLatest)
    writer.name("isPreferential")
    nullableByteAdapter.toJson(writer, value_.isPreferential)
    writer.name("isTimebond")
    nullableByteAdapter.toJson(writer, value_.isTimebond)
    writer.name("userGiftPurseNum")
    nullableIntAdapter.toJson(writer, value_.userGiftPurseNum)
    writer.name("carStatus")
    nullableIntAdapter.toJson(writer, value_.carStatus)
    writer.name("headwearStatus")
    nullableIntAdapter.toJson(writer, value_.headwearStatus)
    writer.name("vipFlag")
    nullableBooleanAdapter.toJson(writer, value_.vipFlag)
    writer.name("vipHeadWear")
    nullableBooleanAdapter.toJson(writer, value_.vipHeadWear)
    writer.name("mallDiscount")
    nullableFloatAdapter.toJson(writer, value_.mallDiscount)
    writer.name("_selectItem")
    booleanAdapter.toJson(writer, value_._selectItem)
    writer.endObject()
  }
}
