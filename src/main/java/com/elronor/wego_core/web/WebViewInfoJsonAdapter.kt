/*
 * Converts WebViewInfo to and from a JSON object with the string keys title, imgUrl, desc and
 * showUrl. One nullable String adapter from Moshi reads and writes all four, reading matches keys
 * by index and writing emits every key in a fixed order.
 */
package com.elronor.wego_core.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebViewInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebViewInfo>() {
  /**
   * The order here fixes the indices selectName returns: 0 title, 1 imgUrl, 2 desc, 3 showUrl, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "imgUrl", "desc",
      "showUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WebViewInfo").append(')') }

  /**
   * A missing key leaves its field null and a repeated key keeps its last value; for example
   * {"title":"a","x":1} yields title "a" with the other three null, and x is skipped.
   */
  override fun fromJson(reader: JsonReader): WebViewInfo {
    var title: String? = null
    var imgUrl: String? = null
    var desc: String? = null
    var showUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> imgUrl = nullableStringAdapter.fromJson(reader)
        2 -> desc = nullableStringAdapter.fromJson(reader)
        3 -> showUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebViewInfo(
        title = title,
        imgUrl = imgUrl,
        desc = desc,
        showUrl = showUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebViewInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("imgUrl")
    nullableStringAdapter.toJson(writer, value_.imgUrl)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("showUrl")
    nullableStringAdapter.toJson(writer, value_.showUrl)
    writer.endObject()
  }
}
