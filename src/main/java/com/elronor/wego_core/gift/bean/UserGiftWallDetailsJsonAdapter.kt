/*
 * Reads and writes UserGiftWallDetails as a JSON object, matching names against a fixed options
 * list and delegating each value to an adapter obtained once in the constructor. There are no
 * default values: every property except senderInfos must be present and non-null, or fromJson
 * throws after the object is closed. Each element of senderInfos is decoded by whatever adapter
 * this Moshi instance supplies for SenderUserInfo. toJson writes all nine properties in a fixed
 * order.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.GiftImage
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class UserGiftWallDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserGiftWallDetails>() {
  /**
   * Each name's index here is its branch number in fromJson, so reordering this list without the
   * when branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "receiveUid", "picUrl",
      "giftName", "goldPrice", "receiveCount", "firstReceiveTime", "currency", "senderInfos")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "receiveUid")

  /**
   * picUrl goes through the GiftImage-qualified adapter on both read and write, while giftName
   * uses the plain string adapter; both results must be non-null.
   */
  private val stringAtGiftImageAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(GiftImage()), "picUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "giftName")

  /**
   * Built from a parameterized List type so Moshi resolves a collection adapter whose elements use
   * its SenderUserInfo adapter.
   */
  private val nullableListOfSenderUserInfoAdapter: JsonAdapter<List<SenderUserInfo>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java,
          SenderUserInfo::class.java), emptySet(), "senderInfos")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(UserGiftWallDetails)")
  }

  override fun fromJson(reader: JsonReader): UserGiftWallDetails {
    // Every local starts null so an absent key can be told apart from a supplied value; no
    // placeholders are needed because the primary constructor is always called.
    var id: Int? = null
    var receiveUid: Long? = null
    var picUrl: String? = null
    var giftName: String? = null
    var goldPrice: Int? = null
    var receiveCount: Int? = null
    var firstReceiveTime: Long? = null
    var currency: Int? = null
    var senderInfos: List<SenderUserInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws right here with the property name, while a missing key is
        // only detected after endObject; a repeated key overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> receiveUid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveUid",
            "receiveUid", reader)
        2 -> picUrl = stringAtGiftImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl",
            "picUrl", reader)
        3 -> giftName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftName",
            "giftName", reader)
        4 -> goldPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldPrice",
            "goldPrice", reader)
        5 -> receiveCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiveCount",
            "receiveCount", reader)
        6 -> firstReceiveTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "firstReceiveTime", "firstReceiveTime", reader)
        7 -> currency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        // An explicit null and an absent key both leave senderInfos null.
        8 -> senderInfos = nullableListOfSenderUserInfoAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Properties are checked in declaration order, so when several are missing the exception names
    // the first one; a body lacking both giftName and currency reports giftName.
    return UserGiftWallDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        receiveUid = receiveUid ?: throw Util.missingProperty("receiveUid", "receiveUid", reader),
        picUrl = picUrl ?: throw Util.missingProperty("picUrl", "picUrl", reader),
        giftName = giftName ?: throw Util.missingProperty("giftName", "giftName", reader),
        goldPrice = goldPrice ?: throw Util.missingProperty("goldPrice", "goldPrice", reader),
        receiveCount = receiveCount ?: throw Util.missingProperty("receiveCount", "receiveCount",
            reader),
        firstReceiveTime = firstReceiveTime ?: throw Util.missingProperty("firstReceiveTime",
            "firstReceiveTime", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        senderInfos = senderInfos
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserGiftWallDetails?) {
    // Null input is rejected; nullable values must be written through the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("receiveUid")
    longAdapter.toJson(writer, value_.receiveUid)
    writer.name("picUrl")
    stringAtGiftImageAdapter.toJson(writer, value_.picUrl)
    writer.name("giftName")
    stringAdapter.toJson(writer, value_.giftName)
    writer.name("goldPrice")
    intAdapter.toJson(writer, value_.goldPrice)
    writer.name("receiveCount")
    intAdapter.toJson(writer, value_.receiveCount)
    writer.name("firstReceiveTime")
    longAdapter.toJson(writer, value_.firstReceiveTime)
    writer.name("currency")
    intAdapter.toJson(writer, value_.currency)
    writer.name("senderInfos")
    nullableListOfSenderUserInfoAdapter.toJson(writer, value_.senderInfos)
    writer.endObject()
  }
}
