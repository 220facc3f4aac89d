/*
 * Reads and writes OnlineMemberList as a JSON object whose only key is "memberList", and hands the
 * list itself to a List<OnlineMember> adapter. While reading, a bit mask records whether the key
 * appeared. That mask decides between calling the constructor directly and calling Kotlin's
 * default-argument constructor by reflection.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OnlineMemberListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnlineMemberList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memberList")

  private val nullableListOfOnlineMemberAdapter: JsonAdapter<List<OnlineMember>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnlineMember::class.java),
      setOf(), "memberList")

  @Volatile
  private var constructorRef: Constructor<OnlineMemberList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OnlineMemberList)"

  override fun fromJson(reader: JsonReader): OnlineMemberList {
    var memberList: List<OnlineMember>? = null
    // All bits start set (-1), and reading the key clears bit 0. An explicit JSON null still
    // clears it, so a null value and an absent key both end as null, but by different branches.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memberList = nullableListOfOnlineMemberAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      OnlineMemberList(
          memberList = memberList
      )
    } else {
      // If the key is absent, the mask stays -1, so bit 0 tells the default-argument constructor
      // to use the declared default null; the last argument fills the marker parameter.
      val localConstructor: Constructor<OnlineMemberList> = this.constructorRef ?:
          OnlineMemberList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      localConstructor.newInstance(
          memberList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OnlineMemberList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberList")
    nullableListOfOnlineMemberAdapter.toJson(writer, value.memberList)
    writer.endObject()
  }
}
