/*
 * Converts BannerActivityQuery to and from a JSON object through Moshi, passing each property to a
 * per-type adapter built once from the Moshi instance. toJson writes all thirteen properties in a
 * fixed order. fromJson collects values into nullable locals and records in mask0 whether
 * isSelected, the only property whose presence it tracks, was seen. After the object closes, a
 * complete read calls the constructor directly. A read without isSelected goes through the
 * synthetic defaults constructor, found by reflection and cached in constructorRef.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.PicCovertWebp
import java.lang.reflect.Constructor

/**
 * 此代码为 codegen 自动生成。
 */
class BannerActivityQueryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerActivityQuery>() {
  /**
   * Positions here are the indices selectName returns: 0 is actAlertVersion and 12 is isSelected.
   * Reordering or inserting a name means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actAlertVersion", "actId",
      "actName", "alertWin", "alertWinLoc", "alertWinPic", "channel", "gender", "group", "skipType",
      "skipUrl", "visible", "isSelected")

  /**
   * Shared by every unannotated String property (actAlertVersion, actName, group, skipUrl), not
   * only the one named here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actAlertVersion")

  /**
   * Shared by actId, alertWinLoc, channel, gender, skipType and visible.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "actId")

  /**
   * Shared by alertWin and isSelected.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "alertWin")

  /**
   * Requested with the PicCovertWebp qualifier, so Moshi returns whatever adapter is registered
   * for that annotation; it handles only alertWinPic, in both directions.
   */
  private val stringAtPicCovertWebpAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, setOf(PicCovertWebp()), "alertWinPic")

  @Volatile
  private var constructorRef: Constructor<BannerActivityQuery>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(BannerActivityQuery)")
  }

  /**
   * A null value is rejected instead of written as JSON null, so callers needing nulls wrap this
   * adapter with nullSafe(). Every property is written, isSelected included, so output read back
   * by this adapter takes the direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: BannerActivityQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actAlertVersion")
    stringAdapter.toJson(writer, value_.actAlertVersion)
    writer.name("actId")
    intAdapter.toJson(writer, value_.actId)
    writer.name("actName")
    stringAdapter.toJson(writer, value_.actName)
    writer.name("alertWin")
    booleanAdapter.toJson(writer, value_.alertWin)
    writer.name("alertWinLoc")
    intAdapter.toJson(writer, value_.alertWinLoc)
    writer.name("alertWinPic")
    stringAtPicCovertWebpAdapter.toJson(writer, value_.alertWinPic)
    writer.name("channel")
    intAdapter.toJson(writer, value_.channel)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.name("skipType")
    intAdapter.toJson(writer, value_.skipType)
    writer.name("skipUrl")
    stringAdapter.toJson(writer, value_.skipUrl)
    writer.name("visible")
    intAdapter.toJson(writer, value_.visible)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  /**
   * A JSON null for any known name throws via Util.unexpectedNull. A repeated name keeps its last
   * value, and names outside options are skipped.
   */
  override fun fromJson(reader: JsonReader): BannerActivityQuery? {
    var actAlertVersion: String? = null
    var actId: Int? = null
    var actName: String? = null
    var alertWin: Boolean? = null
    var alertWinLoc: Int? = null
    var alertWinPic: String? = null
    var channel: Int? = null
    var gender: Int? = null
    var group: String? = null
    var skipType: Int? = null
    var skipUrl: String? = null
    var visible: Int? = null
    // Starts as false rather than null only to fill the Boolean slot of the defaults constructor.
    // When the key is absent, mask0 keeps bit 12 set and the class's own default for isSelected is
    // used instead.
    var isSelected: Boolean? = false
    // -1 sets every bit. Bit 12 (0x1000) stands for isSelected, the thirteenth constructor
    // parameter, and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actAlertVersion = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("actAlertVersion", "actAlertVersion", reader)
        }
        1 -> {
          actId = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("actId", "actId", reader)
        }
        2 -> {
          actName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("actName", "actName", reader)
        }
        3 -> {
          alertWin = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("alertWin", "alertWin", reader)
        }
        4 -> {
          alertWinLoc = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("alertWinLoc", "alertWinLoc", reader)
        }
        5 -> {
          alertWinPic = stringAtPicCovertWebpAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("alertWinPic", "alertWinPic", reader)
        }
        6 -> {
          channel = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channel", "channel", reader)
        }
        7 -> {
          gender = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gender", "gender", reader)
        }
        8 -> {
          group = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("group", "group", reader)
        }
        9 -> {
          skipType = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("skipType", "skipType", reader)
        }
        10 -> {
          skipUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("skipUrl", "skipUrl", reader)
        }
        11 -> {
          visible = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("visible", "visible", reader)
        }
        12 -> {
          isSelected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSelected", "isSelected", reader)
          // Example: -1 and 0xFFFFEFFF gives 0xFFFFEFFF, so only bit 12 is cleared; reading the
          // key twice leaves the same value.
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any constructor call, so a missing-property error is
    // raised only after the whole object has been read.
    reader.endObject()
    // Example: an object with all thirteen keys ends with mask0 equal to 0xFFFFEFFF and takes this
    // branch. One without isSelected leaves mask0 at -1 and takes the else branch. In both
    // branches an absent required key throws missingProperty, and the first absent one in
    // parameter order is the one reported.
    if (mask0 == 0xFFFFEFFF.toInt()) {
      // All parameters with default values are present.
      // We can just call the constructor directly.
      return BannerActivityQuery(
          actAlertVersion = actAlertVersion ?:
              throw Util.missingProperty("actAlertVersion", "actAlertVersion", reader),
          actId = actId ?: throw Util.missingProperty("actId", "actId", reader),
          actName = actName ?: throw Util.missingProperty("actName", "actName", reader),
          alertWin = alertWin ?: throw Util.missingProperty("alertWin", "alertWin", reader),
          alertWinLoc = alertWinLoc ?:
              throw Util.missingProperty("alertWinLoc", "alertWinLoc", reader),
          alertWinPic = alertWinPic ?:
              throw Util.missingProperty("alertWinPic", "alertWinPic", reader),
          channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          group = group ?: throw Util.missingProperty("group", "group", reader),
          skipType = skipType ?: throw Util.missingProperty("skipType", "skipType", reader),
          skipUrl = skipUrl ?: throw Util.missingProperty("skipUrl", "skipUrl", reader),
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          isSelected = isSelected as Boolean
      )
    } else {
      // Some parameters with default values are absent. In this case we need to invoke the
      // synthetic defaults constructor with the mask and a marker parameter.
      val localConstructor: Constructor<BannerActivityQuery> =
          this.constructorRef ?:
          BannerActivityQuery::class.java.getDeclaredConstructor(String::class.java,
          Int::class.java, String::class.java, Boolean::class.java, Int::class.java, String::class.java,
          Int::class.java, Int::class.java, String::class.java, Int::class.java, String::class.java,
          Int::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored so that getDeclaredConstructor normally runs once per adapter instance rather
          // than on every read that lacks isSelected.
          this.constructorRef = it
        }
      // Arguments follow the looked-up parameter list: the twelve required values, isSelected, the
      // mask and a null marker. Each required value is checked before newInstance is reached.
      return localConstructor.newInstance(
          actAlertVersion ?:
              throw Util.missingProperty("actAlertVersion", "actAlertVersion", reader),
          actId ?: throw Util.missingProperty("actId", "actId", reader),
          actName ?: throw Util.missingProperty("actName", "actName", reader),
          alertWin ?: throw Util.missingProperty("alertWin", "alertWin", reader),
          alertWinLoc ?: throw Util.missingProperty("alertWinLoc", "alertWinLoc", reader),
          alertWinPic ?: throw Util.missingProperty("alertWinPic", "alertWinPic", reader),
          channel ?: throw Util.missingProperty("channel", "channel", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          group ?: throw Util.missingProperty("group", "group", reader),
          skipType ?: throw Util.missingProperty("skipType", "skipType", reader),
          skipUrl ?: throw Util.missingProperty("skipUrl", "skipUrl", reader),
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          isSelected,
          mask0,
          null
      )
    }
  }
}
