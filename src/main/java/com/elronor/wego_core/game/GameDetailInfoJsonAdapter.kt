/*
 * Converts GameDetailInfo to and from a JSON object for Moshi. fromJson reads each known key
 * through a shared nullable Int, String or Float adapter and records in a bit mask which fields
 * appeared. With all eight present it calls the constructor directly; otherwise it looks up
 * Kotlin's defaults constructor by reflection, caches it and passes it the mask. toJson writes all
 * eight names back.
 */
package com.elronor.wego_core.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameDetailInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameDetailInfo>() {
  /**
   * The order here sets the index that selectName returns, and each when branch below depends on
   * it, so changing the names without changing the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameAr", "icon",
      "url", "status", "sort", "aspectRatio")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "aspectRatio")

  /**
   * Set by the first fromJson call that lacks a field; volatile so other threads see the cached
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GameDetailInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GameDetailInfo").append(')') }

  public override fun fromJson(reader: JsonReader): GameDetailInfo {
    // All bits start set; reading field n clears bit n, so any bit still set afterwards marks a
    // parameter that takes its default.
    var localMask = -1
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var nameAr: String? = null
    var icon: String? = null
    var url: String? = null
    var status: Int? = null
    var sort: Int? = null
    var aspectRatio: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Keys missing from options are skipped together with their values, so extra JSON
          // members are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit and counts as present; a repeated key
          // overwrites the earlier value.
          localMask = localMask and (1 shl 0).inv()
        }
        1 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          localMask = localMask and (1 shl 1).inv()
        }
        2 -> {
          nameAr = this.nullableStringAdapter.fromJson(reader)
          localMask = localMask and (1 shl 2).inv()
        }
        3 -> {
          icon = this.nullableStringAdapter.fromJson(reader)
          localMask = localMask and (1 shl 3).inv()
        }
        4 -> {
          url = this.nullableStringAdapter.fromJson(reader)
          localMask = localMask and (1 shl 4).inv()
        }
        5 -> {
          status = this.nullableIntAdapter.fromJson(reader)
          localMask = localMask and (1 shl 5).inv()
        }
        6 -> {
          sort = this.nullableIntAdapter.fromJson(reader)
          localMask = localMask and (1 shl 6).inv()
        }
        7 -> {
          aspectRatio = this.nullableFloatAdapter.fromJson(reader)
          localMask = localMask and (1 shl 7).inv()
        }
      }
    }
    reader.endObject()
    // When the low eight bits are all cleared, every field appeared. For example, JSON with only
    // id and name leaves 0xfffffffc, with bits 2 to 7 set, and takes the reflective path.
    if (localMask == 0xffffff00.toInt()) {
      return GameDetailInfo(
        id,
        name,
        nameAr,
        icon,
        url,
        status,
        sort,
        aspectRatio
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Kotlin's defaults constructor takes the eight parameters, then an int mask of the
        // parameters to default, then a marker argument that is passed as null.
        localConstructor = GameDetailInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(id, name, nameAr, icon, url, status, sort, aspectRatio,
          localMask, null)
    }
  }

  /**
   * A null value throws instead of being written; the fields are then written in declaration order
   * through the same adapters used for reading.
   */
  public override fun toJson(writer: JsonWriter, value: GameDetailInfo?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value.name)
    writer.name("nameAr")
    this.nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("icon")
    this.nullableStringAdapter.toJson(writer, value.icon)
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, value.url)
    writer.name("status")
    this.nullableIntAdapter.toJson(writer, value.status)
    writer.name("sort")
    this.nullableIntAdapter.toJson(writer, value.sort)
    writer.name("aspectRatio")
    this.nullableFloatAdapter.toJson(writer, value.aspectRatio)
    writer.endObject()
  }
}
