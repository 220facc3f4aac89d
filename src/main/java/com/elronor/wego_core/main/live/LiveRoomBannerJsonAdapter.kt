/*
 * Converts LiveRoomBanner objects to and from JSON objects with Moshi, and all five fields are
 * required. fromJson matches each key to an index through options, hands the value to the adapter
 * for that field's type, skips unknown keys, and throws if any field is null or never appears.
 * toJson writes the five fields in one fixed order. bannerPic goes through an adapter qualified
 * with LiveBannerPic, so Moshi uses whatever adapter is registered for that qualifier instead of
 * the plain String adapter.
 */
package com.elronor.wego_core.main.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.elronor.wego_core.moshi.anno.LiveBannerPic

public class LiveRoomBannerJsonAdapter(moshi: Moshi) : JsonAdapter<LiveRoomBanner>() {
  /**
   * The order of these names sets the indices 0 to 4 that fromJson's when branches depend on, so
   * reordering them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerId", "bannerName",
      "bannerPic", "skipType", "skipUri")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "bannerId")

  /**
   * bannerName and skipUri share this adapter in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "bannerName")

  private val stringAtLiveBannerPicAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, setOf(LiveBannerPic()), "bannerPic")

  private val skipTypeAdapter: JsonAdapter<SkipType> = moshi.adapter<SkipType>(SkipType::class.java,
      emptySet(), "skipType")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LiveRoomBanner").append(')') }

  public override fun fromJson(reader: JsonReader): LiveRoomBanner {
    var bannerId: Int? = null
    var bannerName: String? = null
    var bannerPic: String? = null
    var skipType: SkipType? = null
    var skipUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name from options, or -1 for any key not listed
      // there.
      when (reader.selectName(options)) {
        // A JSON null throws here at once. A key that never appears leaves the local null, and
        // that case is reported later when the banner is built.
        0 -> bannerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerId",
            "bannerId", reader)
        1 -> bannerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerName",
            "bannerName", reader)
        2 -> bannerPic = stringAtLiveBannerPicAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bannerPic", "bannerPic", reader)
        3 -> skipType = skipTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipType",
            "skipType", reader)
        4 -> skipUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipUri",
            "skipUri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty reports keys that were absent. For input {"bannerId":1}, this throws for
    // bannerName, the first missing field checked.
    return LiveRoomBanner(
        bannerId = bannerId ?: throw Util.missingProperty("bannerId", "bannerId", reader),
        bannerName = bannerName ?: throw Util.missingProperty("bannerName", "bannerName", reader),
        bannerPic = bannerPic ?: throw Util.missingProperty("bannerPic", "bannerPic", reader),
        skipType = skipType ?: throw Util.missingProperty("skipType", "skipType", reader),
        skipUri = skipUri ?: throw Util.missingProperty("skipUri", "skipUri", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveRoomBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, in the same order as options, and no null check is needed because
    // the class fields are non-null.
    writer.beginObject()
    writer.name("bannerId")
    intAdapter.toJson(writer, value_.bannerId)
    writer.name("bannerName")
    stringAdapter.toJson(writer, value_.bannerName)
    writer.name("bannerPic")
    stringAtLiveBannerPicAdapter.toJson(writer, value_.bannerPic)
    writer.name("skipType")
    skipTypeAdapter.toJson(writer, value_.skipType)
    writer.name("skipUri")
    stringAdapter.toJson(writer, value_.skipUri)
    writer.endObject()
  }
}
