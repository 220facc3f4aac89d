/*
 * Converts AppUpdateInfo to and from a JSON object with Moshi. Reading matches each key against a
 * fixed name table and hands the value to one of three shared nullable adapters. Writing emits the
 * eight keys in a fixed order through the same adapters. Whether null fields appear in the output
 * depends on the writer's serializeNulls setting.
 */
package com.elronor.wego_core.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppUpdateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateInfo>() {
  /**
   * Each name's position here is the index that selectName returns, so the order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("os", "version", "status", "versionDesc", "updateVersion",
      "updateVersionDesc", "downloadUrl", "kickWaiting")

  /**
   * One String adapter is shared by all six string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "os")

  private val nullableStatusAdapter: JsonAdapter<Status?> =
      moshi.adapter(Status::class.java, emptySet(), "status")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null can be stored.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "kickWaiting")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("AppUpdateInfo").append(')')
  }

  /**
   * Keys absent from the JSON leave their field null. If a key repeats, the last value wins
   * because each match overwrites the local variable.
   */
  override fun fromJson(reader: JsonReader): AppUpdateInfo? {
    var os: String? = null
    var version: String? = null
    var status: Status? = null
    var versionDesc: String? = null
    var updateVersion: String? = null
    var updateVersionDesc: String? = null
    var downloadUrl: String? = null
    var kickWaiting: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, including a known name with different
      // casing.
      when (reader.selectName(options)) {
        0 -> os = nullableStringAdapter.fromJson(reader)
        1 -> version = nullableStringAdapter.fromJson(reader)
        2 -> status = nullableStatusAdapter.fromJson(reader)
        3 -> versionDesc = nullableStringAdapter.fromJson(reader)
        4 -> updateVersion = nullableStringAdapter.fromJson(reader)
        5 -> updateVersionDesc = nullableStringAdapter.fromJson(reader)
        6 -> downloadUrl = nullableStringAdapter.fromJson(reader)
        7 -> kickWaiting = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This closes the object opened above, after hasNext reports no more members.
    reader.endObject()
    return AppUpdateInfo(
      os = os,
      version = version,
      status = status,
      versionDesc = versionDesc,
      updateVersion = updateVersion,
      updateVersionDesc = updateVersionDesc,
      downloadUrl = downloadUrl,
      kickWaiting = kickWaiting
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers wanting null support wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AppUpdateInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, even when it is null, so the key order in the output is always the
    // same.
    writer.beginObject()
    writer.name("os")
    nullableStringAdapter.toJson(writer, value_.os)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.name("versionDesc")
    nullableStringAdapter.toJson(writer, value_.versionDesc)
    writer.name("updateVersion")
    nullableStringAdapter.toJson(writer, value_.updateVersion)
    writer.name("updateVersionDesc")
    nullableStringAdapter.toJson(writer, value_.updateVersionDesc)
    writer.name("downloadUrl")
    nullableStringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("kickWaiting")
    nullableIntAdapter.toJson(writer, value_.kickWaiting)
    writer.endObject()
  }
}
