/*
 * Reads and writes SenderUserInfo as a twelve-property JSON object, delegating each value to an
 * adapter obtained from Moshi in the constructor. fromJson records in a bitmask which names
 * appeared. When all twelve were read it calls the primary constructor; otherwise it calls a
 * reflectively looked-up default-argument constructor, so absent properties take their declared
 * defaults. toJson writes every property in the same fixed order.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SenderUserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SenderUserInfo>() {
  /**
   * selectName returns a name's position in this list, so each position must match its branch in
   * fromJson and the mask bit that branch clears, from uid at 0 (bit 0) to itemType at 11 (bit
   * 11).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "erbanNo", "nick",
      "avatar", "gender", "age", "sendCount", "currency", "sendTotalValue", "countryIcon",
      "senderHeader", "itemType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nick")

  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(UserAvatar()), "avatar")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

  private val nullableStringAtNationalFlagAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(NationalFlag()),
          "countryIcon")

  private val nullableSenderHeaderAdapter: JsonAdapter<SenderHeader?> =
      moshi.adapter(SenderHeader::class.java, emptySet(), "senderHeader")

  /**
   * Looked up lazily on the first read that lacks a property; concurrent first reads may each do
   * the lookup and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SenderUserInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(SenderUserInfo)")
  }

  override fun fromJson(reader: JsonReader): SenderUserInfo {
    // Primitive-typed properties start at zero rather than null because they reach the reflective
    // constructor even when absent, and reflection rejects null for a primitive parameter; the
    // placeholder is ignored while that property's mask bit is set.
    var uid: Long? = 0L
    var erbanNo: Long? = 0L
    var nick: String? = null
    var avatar: String? = null
    var gender: Gender? = null
    var age: Int? = 0
    var sendCount: Int? = 0
    var currency: Int? = 0
    var sendTotalValue: String? = null
    var countryIcon: String? = null
    var senderHeader: SenderHeader? = null
    var itemType: Int? = 0
    // Each bit still set marks a property that was absent and takes its default value.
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
          // An explicit JSON null for a non-null property throws a JsonDataException naming it
          // rather than falling back to the default; a repeated key simply overwrites the earlier
          // value.
          uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          erbanNo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("erbanNo", "erbanNo",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "nick", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Null is accepted here and still clears the bit, so an explicit null replaces the
          // property's default while omitting the key keeps it; the same holds for countryIcon and
          // senderHeader.
          avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          sendCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendCount",
              "sendCount", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          currency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sendTotalValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sendTotalValue", "sendTotalValue", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          countryIcon = nullableStringAtNationalFlagAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          senderHeader = nullableSenderHeaderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only bits 0 to 11 are ever cleared, so 0xfffff000 means all twelve properties were read, and
    // the assertions below cannot fail because each branch already rejected null.
    if (mask0 == 0xfffff000.toInt()) {
      return SenderUserInfo(
          uid = uid!!,
          erbanNo = erbanNo!!,
          nick = nick as String,
          avatar = avatar,
          gender = gender as Gender,
          age = age!!,
          sendCount = sendCount!!,
          currency = currency!!,
          sendTotalValue = sendTotalValue as String,
          countryIcon = countryIcon,
          senderHeader = senderHeader,
          itemType = itemType!!
      )
    }
    // Example: a body with only uid and nick clears bits 0 and 2, leaving mask0 = 0xfffffffa, so
    // this path runs and the constructor uses defaults for the ten properties whose bits are still
    // set.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The types must equal the primary constructor's parameters in order, followed by the Int
      // mask and the marker class that Kotlin adds to default-argument constructors; any mismatch
      // makes this lookup throw NoSuchMethodException.
      constructorRef = SenderUserInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, Gender::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, SenderHeader::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // The final null fills the marker parameter.
    return constructorRef.newInstance(
        uid,
        erbanNo,
        nick,
        avatar,
        gender,
        age,
        sendCount,
        currency,
        sendTotalValue,
        countryIcon,
        senderHeader,
        itemType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SenderUserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are passed to their adapters even when null; whether they then appear as
    // JSON null or are dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("uid")
    longAdapter.toJson(writer, value_.uid)
    writer.name("erbanNo")
    longAdapter.toJson(writer, value_.erbanNo)
    writer.name("nick")
    stringAdapter.toJson(writer, value_.nick)
    writer.name("avatar")
    nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("sendCount")
    intAdapter.toJson(writer, value_.sendCount)
    writer.name("currency")
    intAdapter.toJson(writer, value_.currency)
    writer.name("sendTotalValue")
    stringAdapter.toJson(writer, value_.sendTotalValue)
    writer.name("countryIcon")
    nullableStringAtNationalFlagAdapter.toJson(writer, value_.countryIcon)
    writer.name("senderHeader")
    nullableSenderHeaderAdapter.toJson(writer, value_.senderHeader)
    writer.name("itemType")
    intAdapter.toJson(writer, value_.itemType)
    writer.endObject()
  }
}
