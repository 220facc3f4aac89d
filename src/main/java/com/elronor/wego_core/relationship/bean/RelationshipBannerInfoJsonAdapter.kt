/*
 * Converts RelationshipBannerInfo to and from JSON objects with Moshi, delegating each field to a
 * nullable Long, String or RelationshipType adapter. fromJson matches names through the options
 * table, whose indexes match the when branches. It records in a bit mask whether relationshipType
 * appeared, since that is the only parameter with a default. If the field appeared, the primary
 * constructor is called. Otherwise a reflected default-arguments constructor, cached in
 * constructorRef, applies the class default. toJson writes the fields in declaration order.
 */
package com.elronor.wego_core.relationship.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RelationshipBannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipBannerInfo>() {
  /**
   * The order of these names fixes the indexes selectName returns, from 0 for sendUserId to 6 for
   * relationshipType, so reordering them means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sendUserId", "recUserId",
      "sendUserNickName", "sendUserAvatar", "recUserNickName", "recUserAvatar",
      "relationshipType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "sendUserId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sendUserNickName")

  private val nullableRelationshipTypeAdapter: JsonAdapter<RelationshipType?> =
      moshi.adapter(RelationshipType::class.java, emptySet(), "relationshipType")

  /**
   * Volatile so a constructor found on one thread is seen by others; a race only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RelationshipBannerInfo>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RelationshipBannerInfo").append(')') }

  override fun fromJson(reader: JsonReader): RelationshipBannerInfo {
    var sendUserId: Long? = null
    var recUserId: Long? = null
    var sendUserNickName: String? = null
    var sendUserAvatar: String? = null
    var recUserNickName: String? = null
    var recUserAvatar: String? = null
    var relationshipType: RelationshipType? = null
    // Each bit stands for one constructor parameter, and a set bit means "use the default".
    // Starting at -1 marks every parameter as defaulted, and only bit 6 is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> sendUserId = nullableLongAdapter.fromJson(reader)

        1 -> recUserId = nullableLongAdapter.fromJson(reader)

        2 -> sendUserNickName = nullableStringAdapter.fromJson(reader)

        3 -> sendUserAvatar = nullableStringAdapter.fromJson(reader)

        4 -> recUserNickName = nullableStringAdapter.fromJson(reader)

        5 -> recUserAvatar = nullableStringAdapter.fromJson(reader)

        6 -> {
          relationshipType = nullableRelationshipTypeAdapter.fromJson(reader)
          // 0xffffffbf is -1 with bit 6 (value 64) cleared, which marks relationshipType as
          // supplied even when its JSON value was null.
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // JSON without "relationshipType" leaves mask at -1, so RelationshipEmpty comes from the
    // default path. An explicit null passes null here.
    if (mask == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the primary constructor directly.
      return RelationshipBannerInfo(
          sendUserId = sendUserId,
          recUserId = recUserId,
          sendUserNickName = sendUserNickName,
          sendUserAvatar = sendUserAvatar,
          recUserNickName = recUserNickName,
          recUserAvatar = recUserAvatar,
          relationshipType = relationshipType
      )
    }
    // Fall back to the synthetic default-arguments constructor.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // Takes the seven field types plus the int mask and the marker type, matching the Kotlin
      // default-arguments constructor.
      localConstructor = RelationshipBannerInfo::class.java.getDeclaredConstructor(
          Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, RelationshipType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The trailing null fills the marker parameter.
    return localConstructor!!.newInstance(
        sendUserId,
        recUserId,
        sendUserNickName,
        sendUserAvatar,
        recUserNickName,
        recUserAvatar,
        relationshipType,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RelationshipBannerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sendUserId")
    nullableLongAdapter.toJson(writer, value_.sendUserId)
    writer.name("recUserId")
    nullableLongAdapter.toJson(writer, value_.recUserId)
    writer.name("sendUserNickName")
    nullableStringAdapter.toJson(writer, value_.sendUserNickName)
    writer.name("sendUserAvatar")
    nullableStringAdapter.toJson(writer, value_.sendUserAvatar)
    writer.name("recUserNickName")
    nullableStringAdapter.toJson(writer, value_.recUserNickName)
    writer.name("recUserAvatar")
    nullableStringAdapter.toJson(writer, value_.recUserAvatar)
    writer.name("relationshipType")
    nullableRelationshipTypeAdapter.toJson(writer, value_.relationshipType)
    writer.endObject()
  }
}
