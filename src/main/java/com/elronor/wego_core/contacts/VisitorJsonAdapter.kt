/*
 * Converts Visitor to and from JSON for Moshi. fromJson matches each name against the options
 * table, reads the value with the matching delegate adapter, and records in mask0 which defaulted
 * properties appeared. If all of them did, it calls the primary constructor. Otherwise it calls
 * Kotlin's default-argument constructor through a cached reflective handle, which fills in the
 * missing defaults. toJson writes all fourteen properties in a fixed order.
 */
package com.elronor.wego_core.contacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.util.CommonHelpers

class VisitorJsonAdapter(moshi: Moshi) : JsonAdapter<Visitor>() {
  /**
   * The order of names here fixes the indices selectName returns, so the when branches in fromJson
   * must use the same positions; reordering one side alone mismaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "targetUid", "nick",
      "avatar", "gender", "age", "isFollow", "headwearUrl", "headwearVggUrl", "countryIcon",
      "createDate", "id", "num", "vipIcon")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "uid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nick")

  private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      setOf(UserAvatar()), "avatar")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFollow")

  private val nullableStringAtHeadWearAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(HeadWear()), "headwearUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createDate")

  @Volatile
  private var constructorRef: Constructor<Visitor>? = null

  override fun toString(): String = CommonHelpers.buildAndLog(29, "GeneratedJsonAdapter(Visitor)",
      "toString(...)")

  override fun fromJson(reader: JsonReader): Visitor {
    // Each of the ten defaulted parameters owns the bit 1 shl its constructor position, from nick
    // at position 2 (bit 4) to vipIcon at 13 (0x2000). Reading a value clears its bit, and a set
    // bit tells the default constructor to use the default. Clearing all ten (0x3E7C in total)
    // leaves 0xFFFFC183.
    var mask0 = -1
    reader.beginObject()
    var uid: Long? = null
    var targetUid: Long? = null
    var nick: String? = null
    var avatar: String? = null
    var gender: Gender? = null
    var age: Int? = null
    // Starts as false, not null, because the reflective call puts it into a primitive boolean slot
    // where null would fail; if the key is absent its bit stays set and the default replaces it.
    var isFollow: Boolean? = false
    var headwearUrl: String? = null
    var headwearVggUrl: String? = null
    var countryIcon: String? = null
    var createDate: Long? = null
    var id: Int? = null
    var num: Int? = null
    var vipIcon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uid = this.longAdapter.fromJson(reader)
          // An explicit JSON null for a non-nullable property fails here with a JsonDataException
          // naming the field; a missing key is caught later, at construction.
          if (uid == null) {
            throw Util.unexpectedNull("uid", "uid", reader)
          }
        }
        1 -> {
          targetUid = this.longAdapter.fromJson(reader)
          if (targetUid == null) {
            throw Util.unexpectedNull("targetUid", "targetUid", reader)
          }
        }
        2 -> {
          nick = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          avatar = this.nullableStringAtUserAvatarAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          gender = this.genderAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          age = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          isFollow = this.booleanAdapter.fromJson(reader)
          if (isFollow == null) {
            throw Util.unexpectedNull("isFollow", "isFollow", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        // The two headwear fields have no default in Visitor, so they clear no bit; when absent
        // they stay null and that null is passed on.
        7 -> headwearUrl = this.nullableStringAtHeadWearAdapter.fromJson(reader)
        8 -> headwearVggUrl = this.nullableStringAdapter.fromJson(reader)
        9 -> {
          countryIcon = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          createDate = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          id = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          num = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          vipIcon = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was read, so the primary constructor can be called directly.
    return if (mask0 == 0xFFFFC183.toInt()) {
      // The casts hold: gender and isFollow are non-null, because a clear bit means they were read
      // and a null value was already rejected.
      Visitor(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
          nick, avatar, gender as Gender, age,
          isFollow!!, headwearUrl, headwearVggUrl, countryIcon, createDate,
          id, num, vipIcon
      )
    } else {
      // Resolves the synthetic default-argument constructor: the fourteen property types, then one
      // Int mask and the DefaultConstructorMarker, all in Visitor's declaration order.
      val localConstructor: Constructor<Visitor> = this.constructorRef ?:
          Visitor::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, Gender::class.java,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 fills the mask slot and null fills the marker slot. For example, JSON holding only
      // uid and targetUid leaves every default bit set, so all ten defaults apply.
      localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          targetUid ?: throw Util.missingProperty("targetUid", "targetUid", reader),
          nick,
          avatar, gender, age,
          isFollow, headwearUrl,
          headwearVggUrl, countryIcon, createDate,
          id, num, vipIcon,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Visitor?) {
	  // Rejects null instead of writing it; nullSafe() handles null before this point is reached.
	  if(value_ == null) {
		  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  } else {
	  // Writes every property in declaration order, nulls included; whether null values are
	  // emitted depends on the writer's settings.
	  writer.beginObject()
	  writer.name("uid")
	  this.longAdapter.toJson(writer, value_.uid)
	  writer.name("targetUid")
	  this.longAdapter.toJson(writer, value_.targetUid)
	  writer.name("nick")
	  this.nullableStringAdapter.toJson(writer, value_.nick)
	  writer.name("avatar")
	  this.nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
	  writer.name("gender")
	  this.genderAdapter.toJson(writer, value_.gender)
	  writer.name("age")
	  this.nullableIntAdapter.toJson(writer, value_.age)
	  writer.name("isFollow")
	  this.booleanAdapter.toJson(writer, value_.isFollow)
	  writer.name("headwearUrl")
	  this.nullableStringAtHeadWearAdapter.toJson(writer, value_.headwearUrl)
	  writer.name("headwearVggUrl")
	  this.nullableStringAdapter.toJson(writer, value_.headwearVggUrl)
	  writer.name("countryIcon")
	  this.nullableStringAdapter.toJson(writer, value_.countryIcon)
	  writer.name("createDate")
	  this.nullableLongAdapter.toJson(writer, value_.createDate)
	  writer.name("id")
	  this.nullableIntAdapter.toJson(writer, value_.id)
	  writer.name("num")
	  this.nullableIntAdapter.toJson(writer, value_.num)
	  writer.name("vipIcon")
	  this.nullableStringAdapter.toJson(writer, value_.vipIcon)
	  writer.endObject()
	  }
  }
}
