/*
 * Reads and writes GamesInfo as a JSON object for Moshi, following the same pattern as the
 * game-entry adapter: known keys fill local variables and clear mask bits, a full set uses the
 * plain constructor, and a partial set goes through the cached defaults constructor.
 */
package com.elronor.wego_core.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GamesInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GamesInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roomId", "list")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "roomId")

  /**
   * Asks Moshi for an adapter of the parameterized type List<GameDetailInfo>, which decodes each
   * element as a GameDetailInfo.
   */
  private val nullableListOfGameDetailInfoAdapter: JsonAdapter<List<GameDetailInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GameDetailInfo::class.java),
      emptySet(), "list")

  @Volatile
  private var constructorRef: Constructor<GamesInfo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GamesInfo").append(')') }

  public override fun fromJson(reader: JsonReader): GamesInfo {
    var localMask = -1
    reader.beginObject()
    var roomId: Int? = null
    var list: List<GameDetailInfo>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roomId = this.nullableIntAdapter.fromJson(reader)
          localMask = localMask and (1 shl 0).inv()
        }
        1 -> {
          list = this.nullableListOfGameDetailInfoAdapter.fromJson(reader)
          localMask = localMask and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // Only bits 0 and 1 belong to fields, so 0xfffffffc means both keys appeared; JSON with only
    // roomId leaves 0xfffffffd, and list takes its null default.
    if (localMask == 0xfffffffc.toInt()) {
      return GamesInfo(
        roomId,
        list
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = GamesInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The arguments follow the reflected signature: the two fields, the mask, then null for the
      // marker.
      return localConstructor.newInstance(roomId, list, localMask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: GamesInfo?) {
    // A null value throws an exception; the list is written through the same list adapter used for
    // reading.
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    this.nullableIntAdapter.toJson(writer, value.roomId)
    writer.name("list")
    this.nullableListOfGameDetailInfoAdapter.toJson(writer, value.list)
    writer.endObject()
  }
}
