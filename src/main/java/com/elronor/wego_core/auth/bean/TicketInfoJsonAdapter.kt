/*
 * Converts TicketInfo to and from JSON with the keys issue_type and tickets, both optional and
 * nullable. fromJson records in a bit mask which keys appeared. It then calls either the normal
 * constructor or, if any key was missing, the Kotlin synthetic defaults constructor, so absent
 * fields get their declared defaults. toJson always writes both keys, nulls included.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issue_type", "tickets")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "issueType")

  private val nullableListOfTicketAdapter: JsonAdapter<List<Ticket>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ticket::class.java),
      emptySet(), "tickets")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(TicketInfo)") }

  /**
   * Holds the reflective constructor, cached after its first lookup. Volatile makes the filled
   * cache visible across threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TicketInfo>? = null

  @SuppressWarnings("unchecked")
  override fun fromJson(reader: JsonReader): TicketInfo {
    var issueType: String? = null
    var tickets: List<Ticket>? = null
    // Bit 0 stands for issue_type and bit 1 for tickets. A set bit means the key was not seen, so
    // its default should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          issueType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tickets = nullableListOfTicketAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, both keys present clears bits 0 and 1 of -1, giving 0xfffffffc. If only
    // issue_type is present, bit 1 stays set, giving 0xfffffffe, so the defaults path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return TicketInfo(
          issueType = issueType,
          tickets = tickets
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<TicketInfo> = this.constructorRef ?:
          TicketInfo::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          issueType,
          tickets,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, info: TicketInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue_type")
    nullableStringAdapter.toJson(writer, info.issueType)
    writer.name("tickets")
    nullableListOfTicketAdapter.toJson(writer, info.tickets)
    writer.endObject()
  }
}
