/*
 * Converts SearchRoomInfoParent to and from JSON with Moshi. fromJson collects the rooms and users
 * arrays in any key order, skipping unknown keys, and passes both to the constructor; toJson
 * writes the same two keys through the same list adapter.
 */
package com.elronor.wego_core.main.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchRoomInfoParentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchRoomInfoParent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rooms", "users")

  /**
   * One adapter serves both rooms and users. Moshi picks the element adapter for SearchRoomInfo,
   * so each element follows that class's required and defaulted field rules.
   */
  private val nullableListOfSearchRoomInfoAdapter: JsonAdapter<List<SearchRoomInfo>?> =
      moshi.adapter<List<SearchRoomInfo>?>(Types.newParameterizedType(List::class.java,
      SearchRoomInfo::class.java), emptySet(), "rooms")

  override fun toString(): String = "GeneratedJsonAdapter(SearchRoomInfoParent)"

  override fun fromJson(reader: JsonReader): SearchRoomInfoParent {
    var rooms: List<SearchRoomInfo>? = null
    var users: List<SearchRoomInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An absent key leaves its variable null, and both constructor parameters accept null, so
        // no default mask is needed here.
        0 -> rooms = nullableListOfSearchRoomInfoAdapter.fromJson(reader)
        1 -> users = nullableListOfSearchRoomInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SearchRoomInfoParent(
        rooms = rooms,
        users = users)
  }

  override fun toJson(writer: JsonWriter, value_: SearchRoomInfoParent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in " +
          ".nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rooms")
    nullableListOfSearchRoomInfoAdapter.toJson(writer, value_.rooms)
    writer.name("users")
    nullableListOfSearchRoomInfoAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
