/*
 * Converts GameGoldConfig to and from a JSON object with the keys goldConfigs and ludoGold. The
 * gold list goes through a list adapter obtained from the Moshi instance, and ludoGold goes
 * through a string adapter. Both adapters are built once in the constructor and reused by fromJson
 * and toJson.
 */
package com.elronor.wego_core.initial

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameGoldConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameGoldConfig>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goldConfigs",
      "ludoGold")

  private val nullableListOfGameGoldAdapter: JsonAdapter<List<GameGold>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GameGold::class.java), emptySet(), "goldConfigs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ludoGold")

  override fun toString(): String = CommonHelpers.buildAndLog(36, "GeneratedJsonAdapter(GameGoldConfig)",
      "toString(...)")

  /**
   * Keys may arrive in any order. A key that is absent leaves its field null, a repeated key keeps
   * the last value read, and any other key is skipped along with its value.
   */
  override fun fromJson(reader: JsonReader): GameGoldConfig {
    var goldConfigs: List<GameGold>? = null
    var ludoGold: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> goldConfigs = this.nullableListOfGameGoldAdapter.fromJson(reader)
        1 -> ludoGold = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GameGoldConfig(
        goldConfigs = goldConfigs,
        ludoGold = ludoGold
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameGoldConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goldConfigs")
    this.nullableListOfGameGoldAdapter.toJson(writer, value_.goldConfigs)
    writer.name("ludoGold")
    this.nullableStringAdapter.toJson(writer, value_.ludoGold)
    writer.endObject()
  }
}
