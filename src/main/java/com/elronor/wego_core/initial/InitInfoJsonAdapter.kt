/*
 * Converts InitInfo to and from a JSON object with five keys, handing each value to a nested
 * adapter for its declared type. These include nested lists and maps built with
 * Types.newParameterizedType. The co-open groups travel under the JSON key coopenVoList, while the
 * property is named coOpenVoList. The adapters are created once per instance from the Moshi passed
 * in and are reused in both directions.
 */
package com.elronor.wego_core.initial

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InitInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitInfo>() {
  /**
   * selectName returns the index into this list, and the when branches 0 to 4 in fromJson depend
   * on this exact order. The third name must keep the JSON spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("faceJson", "splashVo",
      "coopenVoList", "faceGroupIndexNameMap", "faceJsonSvgas")

  private val nullableFaceComponentAdapter: JsonAdapter<FaceComponent?> =
      moshi.adapter(FaceComponent::class.java, emptySet(), "faceJson")

  private val nullableSplashComponentAdapter: JsonAdapter<SplashComponent?> =
      moshi.adapter(SplashComponent::class.java, emptySet(), "splashVo")

  private val nullableListOfListOfCoOpenComponentAdapter:
      JsonAdapter<List<List<CoOpenComponent>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, CoOpenComponent::class.java)), emptySet(), "coOpenVoList")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "faceGroupIndexNameMap")

  private val nullableMapOfStringListOfSvgaFaceAdapter:
      JsonAdapter<Map<String, List<SvgaFace>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Types.newParameterizedType(List::class.java, SvgaFace::class.java)), emptySet(), "faceJsonSvgas")

  override fun toString(): String = CommonHelpers.buildAndLog(30, "GeneratedJsonAdapter(InitInfo)",
      "toString(...)")

  /**
   * Every field starts null and is replaced only when its key shows up, so missing keys yield null
   * properties. Unknown keys are skipped with their whole value, nested or not.
   */
  override fun fromJson(reader: JsonReader): InitInfo {
    var faceJson: FaceComponent? = null
    var splashVo: SplashComponent? = null
    var coOpenVoList: List<List<CoOpenComponent>>? = null
    var faceGroupIndexNameMap: Map<String, String>? = null
    var faceJsonSvgas: Map<String, List<SvgaFace>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> faceJson = this.nullableFaceComponentAdapter.fromJson(reader)
        1 -> splashVo = this.nullableSplashComponentAdapter.fromJson(reader)
        2 -> coOpenVoList = this.nullableListOfListOfCoOpenComponentAdapter.fromJson(reader)
        3 -> faceGroupIndexNameMap = this.nullableMapOfStringStringAdapter.fromJson(reader)
        4 -> faceJsonSvgas = this.nullableMapOfStringListOfSvgaFaceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs the whole object consumed, and the loop ensures this by reading or skipping
    // every entry.
    reader.endObject()
    return InitInfo(
        faceJson = faceJson,
        splashVo = splashVo,
        coOpenVoList = coOpenVoList,
        faceGroupIndexNameMap = faceGroupIndexNameMap,
        faceJsonSvgas = faceJsonSvgas
    )
  }

  /**
   * A null InitInfo is refused here, so callers that need null output must wrap the adapter with
   * nullSafe. Each of the five names is written in a fixed order, and its value, null included, is
   * passed to the matching adapter.
   */
  override fun toJson(writer: JsonWriter, value_: InitInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faceJson")
    this.nullableFaceComponentAdapter.toJson(writer, value_.faceJson)
    writer.name("splashVo")
    this.nullableSplashComponentAdapter.toJson(writer, value_.splashVo)
    writer.name("coopenVoList")
    this.nullableListOfListOfCoOpenComponentAdapter.toJson(writer, value_.coOpenVoList)
    writer.name("faceGroupIndexNameMap")
    this.nullableMapOfStringStringAdapter.toJson(writer, value_.faceGroupIndexNameMap)
    writer.name("faceJsonSvgas")
    this.nullableMapOfStringListOfSvgaFaceAdapter.toJson(writer, value_.faceJsonSvgas)
    writer.endObject()
  }
}
