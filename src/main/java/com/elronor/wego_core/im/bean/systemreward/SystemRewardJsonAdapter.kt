/*
 * Converts SystemReward to and from JSON with Moshi. fromJson matches each key against options and
 * hands its value to a per-type adapter. It also clears one bit in mask for each known key it
 * sees. If all four keys appear, it calls the primary constructor; otherwise it reflectively calls
 * the constructor that takes the mask, so absent fields keep their declared defaults. That
 * constructor is cached in constructorRef after the first lookup. toJson writes the four names in
 * a fixed order.
 */
package com.elronor.wego_core.im.bean.systemreward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemRewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemReward>() {
  /**
   * selectName returns these indexes (0 giftUrl through 3 chatRewardTag), so this order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftUrl", "giftNum", "vggUrl",
      "chatRewardTag")

  /**
   * giftUrl is read and written by whatever String adapter Moshi resolves for the GiftImage
   * qualifier, not by the plain String adapter.
   */
  private val nullableStringAtGiftImageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(GiftImage()), "giftUrl")

  /**
   * Shared by giftNum and chatRewardTag, and boxed so that a JSON null is accepted.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "giftNum")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vggUrl")

  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SystemReward>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SystemReward").append(')') }

  override fun fromJson(reader: JsonReader): SystemReward {
    reader.beginObject()
    var giftUrl: String? = null
    var giftNum: Int? = null
    var vggUrl: String? = null
    var chatRewardTag: Int? = null
    // Starts as all ones; reading a key clears its bit (bit 0 giftUrl up to bit 3 chatRewardTag).
    // A key with a JSON null still clears its bit, and a repeated key overwrites the earlier
    // value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftUrl = nullableStringAtGiftImageAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          giftNum = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          vggUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          chatRewardTag = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only giftNum and vggUrl arrive, bits 1 and 2 are cleared, giving 0xfffffff9.
    // That takes the reflective branch, so giftUrl and chatRewardTag get their declared defaults
    // instead of null.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SystemReward(
          giftUrl = giftUrl,
          giftNum = giftNum,
          vggUrl = vggUrl,
          chatRewardTag = chatRewardTag
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SystemReward> = this.constructorRef ?:
          SystemReward::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits in mask tell the constructor which arguments to replace with defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          giftUrl,
          giftNum,
          vggUrl,
          chatRewardTag,
          mask,
          null
      )
    }
  }

  /**
   * A null value_ throws rather than writing JSON null; field values go to the same delegate
   * adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: SystemReward?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftUrl")
    nullableStringAtGiftImageAdapter.toJson(writer, value_.giftUrl)
    writer.name("giftNum")
    nullableIntAdapter.toJson(writer, value_.giftNum)
    writer.name("vggUrl")
    nullableStringAdapter.toJson(writer, value_.vggUrl)
    writer.name("chatRewardTag")
    nullableIntAdapter.toJson(writer, value_.chatRewardTag)
    writer.endObject()
  }
}
