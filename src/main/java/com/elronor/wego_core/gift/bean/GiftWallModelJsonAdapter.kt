/*
 * Reads and writes GiftWallModel as a JSON object with Moshi. fromJson streams the object once,
 * passes each known name by its index to a per-type delegate adapter, and skips unknown names.
 * Five properties must be present and non-null. totalCount may be absent or null, and a bitmask
 * records whether it appeared, so the model is built either through the primary constructor or
 * through a reflective defaults constructor cached in constructorRef.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elronor.wego_core.moshi.anno.GiftImage
import java.lang.reflect.Constructor

public class GiftWallModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GiftWallModel>() {
  /**
   * Order matters: selectName returns the index of the matched name, and fromJson's branches 0 to
   * 5 rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftId", "reciveCount",
      "giftName", "picUrl", "giftGold", "totalCount")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "giftId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "receiveCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "giftName")

  /**
   * This adapter is requested with the GiftImage qualifier, so picUrl goes through the adapter
   * Moshi resolves for that annotation rather than the plain String adapter.
   */
  private val stringAtGiftImageAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(GiftImage()), "picUrl")

  /**
   * Boxed Int adapter, so totalCount can hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  @Volatile
  private var constructorRef: Constructor<GiftWallModel>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(GiftWallModel)") }

  public override fun fromJson(reader: JsonReader): GiftWallModel {
    var giftId: Long? = null
    var receiveCount: Int? = null
    var giftName: String? = null
    var picUrl: String? = null
    var giftGold: Int? = null
    var totalCount: Int? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> giftId = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("giftId",
            "giftId", reader)
        1 -> receiveCount = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("receiveCount",
            "reciveCount", reader)
        2 -> giftName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("giftName",
            "giftName", reader)
        3 -> picUrl = this.stringAtGiftImageAdapter.fromJson(reader) ?: throw unexpectedNull("picUrl",
            "picUrl", reader)
        4 -> giftGold = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("giftGold",
            "giftGold", reader)
        5 -> {
          totalCount = this.nullableIntAdapter.fromJson(reader)
          // Clears bit 5 (0x20): totalCount was given, even as null, so its default of 0 must not
          // apply.
          mask0 = mask0 and 0x20.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -1 with only bit 5 cleared is -33, so totalCount was supplied and the primary constructor
    // can be called directly.
    if (mask0 == -33) {
      return GiftWallModel(
          giftId = giftId ?: throw missingProperty("giftId", "giftId", reader),
          receiveCount = receiveCount ?: throw missingProperty("receiveCount", "reciveCount", reader),
          giftName = giftName ?: throw missingProperty("giftName", "giftName", reader),
          picUrl = picUrl ?: throw missingProperty("picUrl", "picUrl", reader),
          giftGold = giftGold ?: throw missingProperty("giftGold", "giftGold", reader),
          totalCount = totalCount,
      )
    } else {
      // Here bit 5 is still set, meaning totalCount was absent. The lookup matches the Kotlin
      // constructor that takes the six properties plus an int bitmask and a marker; passing mask0
      // makes it apply totalCount's default of 0. Two threads racing here find the same
      // constructor.
      val localConstructor: Constructor<GiftWallModel> = this.constructorRef
          ?: GiftWallModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          giftId ?: throw missingProperty("giftId", "giftId", reader),
          receiveCount ?: throw missingProperty("receiveCount", "reciveCount", reader),
          giftName ?: throw missingProperty("giftName", "giftName", reader),
          picUrl ?: throw missingProperty("picUrl", "picUrl", reader),
          giftGold ?: throw missingProperty("giftGold", "giftGold", reader),
          totalCount,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null model, then writes keys in the order options lists them, using "reciveCount" so
   * the output reads back through fromJson.
   */
  public override fun toJson(writer: JsonWriter, `value_`: GiftWallModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftId")
    this.longAdapter.toJson(writer, `value_`.giftId)
    writer.name("reciveCount")
    this.intAdapter.toJson(writer, `value_`.receiveCount)
    writer.name("giftName")
    this.stringAdapter.toJson(writer, `value_`.giftName)
    writer.name("picUrl")
    this.stringAtGiftImageAdapter.toJson(writer, `value_`.picUrl)
    writer.name("giftGold")
    this.intAdapter.toJson(writer, `value_`.giftGold)
    writer.name("totalCount")
    this.nullableIntAdapter.toJson(writer, `value_`.totalCount)
    writer.endObject()
  }
}
